/*
 * Empty final class; it holds no state and cannot be extended.
 */
package com.brisarel.app.stubs3;

public final class StubI {
}

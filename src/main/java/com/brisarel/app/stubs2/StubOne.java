/*
 * Declares an empty final class that carries no fields or behavior.
 */
package com.brisarel.app.stubs2;

public final class StubOne {
}

/*
 * Declares a final class with no fields or methods.
 */
package com.brisarel.app.pool;

public final class Pool {
}

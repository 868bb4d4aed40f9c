/*
 * Declares a final class that has no members of its own.
 */
package com.brisarel.app.constants;

public final class Flags {
}

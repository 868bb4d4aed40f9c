/*
 * Declares an empty final class with no fields or methods.
 */
package com.brisarel.app.constants;

public final class Codes {
}

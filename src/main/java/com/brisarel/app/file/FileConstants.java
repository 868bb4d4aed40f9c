/*
 * Declares an empty final class with no members, so it cannot be extended.
 */
package com.brisarel.app.file;

public final class FileConstants {
}

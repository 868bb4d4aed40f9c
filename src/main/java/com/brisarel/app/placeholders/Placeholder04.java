/*
 * Declares an empty final class that carries no fields or behavior.
 */
package com.brisarel.app.placeholders;

public final class Placeholder04 {
}

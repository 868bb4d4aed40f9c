/*
 * Declares an empty final class with an empty body.
 */
package com.brisarel.app;

public final class R$style {}

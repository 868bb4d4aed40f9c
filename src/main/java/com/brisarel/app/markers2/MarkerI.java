/*
 * Empty final class with no fields or methods; it carries no state.
 */
package com.brisarel.app.markers2;

public final class MarkerI {}

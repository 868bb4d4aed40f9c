/*
 * An empty final class; only its implicit constructor exists.
 */
package com.brisarel.app.stubs;

public final class EmptyMarker16 { }

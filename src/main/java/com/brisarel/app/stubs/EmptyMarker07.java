package com.brisarel.app.stubs;

/**
 * A stub class with no behavior.
 */

public final class EmptyMarker07 { }

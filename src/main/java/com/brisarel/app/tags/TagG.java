/*
 * Empty final class with no members; it carries no state.
 */
package com.brisarel.app.tags;

public final  class TagG {}

/*
 * Declares an empty interface with no members.
 */
package com.brisarel.app.ads;

public interface AdTag {
}

/*
 * Lets an object expose the CacheItem it holds via getNode.
 */
package com.brisarel.app.node;

public interface NodeHolder {
  CacheItem getNode();
}

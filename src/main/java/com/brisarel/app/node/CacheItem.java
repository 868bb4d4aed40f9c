/*
 * Abstract tree node; each subclass supplies its own list of child nodes.
 */
package com.brisarel.app.node;

import java.util.List;

public abstract class CacheItem {
  public abstract List<CacheItem> getChildren();
}

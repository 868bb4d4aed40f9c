/*
 * Narrows the item delegate to CacheItem rows and exposes the owning adapter as an expandable
 * adapter when it is one.
 */
package com.brisarel.app.adapter2;

import com.brisarel.app.adapter.AdapterDataSource;
import com.brisarel.app.adapter.ExpandableAdapterBase;
import com.brisarel.app.node.CacheItem;

/**
 * Item provider for {@link CacheItem} items in a RecyclerView.
 */
public abstract class BaseItemProvider extends BaseItemAdapter<CacheItem> {

  /**
   * Null when no adapter was set, when it was collected, or when it is not an
   * ExpandableAdapterBase.
   */
  public ExpandableAdapterBase getExpandableAdapter() {
    AdapterDataSource<CacheItem> adapter = super.getAdapter();
    return adapter instanceof ExpandableAdapterBase ? (ExpandableAdapterBase) adapter : null;
  }
}

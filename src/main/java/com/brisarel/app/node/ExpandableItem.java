/*
 * Adds an expanded flag to CacheItem, starting true, with getter and setter.
 */
package com.brisarel.app.node;

public abstract class ExpandableItem extends CacheItem {
  public boolean expanded = true;

  public final boolean isExpanded() {
    return this.expanded;
  }

  public final void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }
}

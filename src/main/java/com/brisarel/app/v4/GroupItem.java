/*
 * Tree node for a group that holds its child TreeItems and a count. Each is set independently, so
 * count matches the list size only if callers keep them in step.
 */
package com.brisarel.app.v4;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class GroupItem extends TreeItem {
    public int count;
    public List<TreeItem> children;

    public final List<TreeItem> getChildren() {
        return this.children;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setChildren(List<TreeItem> list) {
        this.children = list;
    }

    public final void setCount(int count) {
        this.count = count;
    }
}

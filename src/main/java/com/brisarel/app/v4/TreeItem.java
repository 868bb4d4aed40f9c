/*
 * Base node of the item tree, holding only an integer nesting level that AppItem and GroupItem
 * inherit; it is marked Serializable.
 */
package com.brisarel.app.v4;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

@StabilityInferred(parameters = 0)
public class TreeItem implements Serializable {
    public int level;

    public final int getLevel() {
        return this.level;
    }

    public final void setLevel(int level) {
        this.level = level;
    }
}

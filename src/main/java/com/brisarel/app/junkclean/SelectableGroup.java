/*
 * Groups junk-clean entries under a JunkCategory as an expandable tree node and derives a
 * three-state check from its JunkFile children. Every selection query first filters the child list
 * down to JunkFile instances, so other BaseNode children never affect counts, sizes or state.
 * toggleSelection reads getSelectionState before flipping the children, so it acts on the same
 * state a header checkbox would show. Equality and hashing cover the parent, the size and the
 * child list.
 */
package com.brisarel.app.junkclean;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class SelectableGroup extends BaseExpandNode {
    public final JunkCategory parent;
    /**
     * Recorded total for the group; getSelectedSize returns it only when there are no children.
     */
    public final long size;
    public final List<BaseNode> items;

    public SelectableGroup(JunkCategory parent, long size, List<BaseNode> items) {
        this.parent = parent;
        this.size = size;
        this.items = items;
    }

    /** Selects every unselected file, or clears the selection when all files are already selected. */
    public final void toggleSelection() {
        // A null or empty child list leaves nothing to flip, so the call does nothing.
        if (getItems() == null || getItems().isEmpty()) {
            return;
        }
        // Any state other than CHECKED selects all: with 2 of 3 files checked the state is
        // PARTIAL, so the third file is checked rather than the two being cleared.
        boolean selectAll = getSelectionState() != ArrowState.CHECKED;
        List<JunkFile> junkFiles = new ArrayList<>();
        for (Object item : getItems()) {
            if (item instanceof JunkFile) {
                junkFiles.add((JunkFile) item);
            }
        }
        if (selectAll) {
            // Only files not yet checked are collected, so already-checked files get no repeated
            // setChecked call.
            List<JunkFile> unselected = new ArrayList<>();
            for (JunkFile junkFile : junkFiles) {
                if (!junkFile.isChecked()) {
                    unselected.add(junkFile);
                }
            }
            for (JunkFile junkFile : unselected) {
                junkFile.setChecked(true);
            }
            return;
        }
        List<JunkFile> selected = new ArrayList<>();
        for (JunkFile junkFile : junkFiles) {
            if (junkFile.isChecked()) {
                selected.add(junkFile);
            }
        }
        for (JunkFile junkFile : selected) {
            junkFile.setChecked(false);
        }
    }

    public final JunkCategory getParent() {
        return this.parent;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return this.items;
    }

    public final List<BaseNode> getItems() {
        return getChildNode();
    }

    public final int getIconRes() {
        // The icon follows the expanded flag, so it must be read again after the node expands or
        // collapses.
        return isExpanded() ? R.drawable.bu : R.drawable.bt;
    }

    public final ArrowState getSelectionState() {
        if (getItems() == null || getItems().isEmpty()) {
            // An empty group reports CHECKED, which would make toggleSelection clear;
            // toggleSelection returns early for that case anyway.
            return ArrowState.CHECKED;
        }
        List<JunkFile> junkFiles = new ArrayList<>();
        for (Object item : getItems()) {
            if (item instanceof JunkFile) {
                junkFiles.add((JunkFile) item);
            }
        }
        List<JunkFile> selected = new ArrayList<>();
        for (JunkFile junkFile : junkFiles) {
            if (junkFile.isChecked()) {
                selected.add(junkFile);
            }
        }
        // No checked files gives UNCHECKED, all gives CHECKED, anything between gives PARTIAL;
        // children that are not JunkFile leave selected empty, so the result is UNCHECKED.
        return selected.isEmpty() ? ArrowState.UNCHECKED : selected.size() == junkFiles.size() ? ArrowState.CHECKED : ArrowState.PARTIAL;
    }

    public final int countSelected() {
        if (getItems() == null || getItems().isEmpty()) {
            return 0;
        }
        int count = 0;
        List<JunkFile> junkFiles = new ArrayList<>();
        for (Object item : getItems()) {
            if (item instanceof JunkFile) {
                junkFiles.add((JunkFile) item);
            }
        }
        for (JunkFile junkFile : junkFiles) {
            // Each file adds its own countSelected result rather than 1, so the total depends on
            // how JunkFile counts.
            count += junkFile.countSelected();
        }
        return count;
    }

    public final long getSelectedSize() {
        if (getItems() == null || getItems().isEmpty()) {
            // With no children, the recorded size is returned as the selected total.
            return this.size;
        }
        List<JunkFile> junkFiles = new ArrayList<>();
        for (Object item : getItems()) {
            if (item instanceof JunkFile) {
                junkFiles.add((JunkFile) item);
            }
        }
        List<JunkFile> selected = new ArrayList<>();
        for (JunkFile junkFile : junkFiles) {
            if (junkFile.isChecked()) {
                selected.add(junkFile);
            }
        }
        long total = 0;
        for (JunkFile junkFile : selected) {
            // Only checked files are summed: checked files with selectedSize 10 and 25 give 35.
            total += junkFile.selectedSize();
        }
        return total;
    }

    @Override
    public int hashCode() {
        // Combines parent, size and child list with factor 31, matching the three fields compared
        // in equals.
        return (((Long.hashCode(this.size) + (this.parent.hashCode() * 31)) * 31) + (getItems() == null ? 0 : getItems().hashCode()));
    }

    @Override
    public boolean equals(Object other) {
        return this == other || ((other instanceof SelectableGroup) && Intrinsics.areEqual(this.parent, ((SelectableGroup) other).parent) && this.size == ((SelectableGroup) other).size && Intrinsics.areEqual(getItems(), ((SelectableGroup) other).getItems()));
    }

    @Override
    public String toString() {
        StringBuilder containerBuilder = new StringBuilder();
        containerBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        containerBuilder.append(this.parent);
        containerBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        containerBuilder.append(this.size);
        containerBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<BaseNode> list = getItems();
        // Only the child count is written, not the children; a null list appends null.
        containerBuilder.append(list != null ? Integer.valueOf(list.size()) : null);
        containerBuilder.append(')');
        return containerBuilder.toString();
    }
}

// Stand-in for com.grzegorzojdana.spacingitemdecoration.Spacing (SpacingItemDecoration library; not served): the
// spaces a SpacingItemDecoration leaves, in pixels: horizontal between columns, vertical between rows, edges around
// the whole list and item around every item. The library is Kotlin with default values; Java callers reach them
// through the constructor whose mask marks the arguments to default (bit 0 horizontal, 1 vertical, 2 edges,
// 3 item).
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Spacing {
    public int horizontal;
    public int vertical;
    public Rect edges;
    public Rect item;

    public Spacing(int horizontal, int vertical, Rect edges, Rect item) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edges = edges;
        this.item = item;
    }

    public Spacing(int horizontal, int vertical, Rect edges, Rect item, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : horizontal,
                (mask & 2) != 0 ? 0 : vertical,
                (mask & 4) != 0 ? new Rect() : edges,
                (mask & 8) != 0 ? new Rect() : item);
    }
}

// Stand-in for com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration (SpacingItemDecoration library; not
// served): offsets the items of a linear or grid list by its Spacing. Columns share the horizontal space evenly so
// that every column keeps the same width; rows are apart by the vertical space; the edges go around the whole list
// and the item rect around every item. A horizontal list swaps the roles of the two directions.
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final Spacing spacing;

    public SpacingItemDecoration(Spacing spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || itemCount <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int row = position;
        int lastRow = itemCount - 1;
        boolean vertical = true;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = Math.min(lookup.getSpanSize(position), spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
            lastRow = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
            vertical = grid.getOrientation() == RecyclerView.VERTICAL;
        } else if (layoutManager instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        }

        Rect edges = this.spacing.edges;
        Rect item = this.spacing.item;
        if (vertical) {
            outRect.left = columnStart(spanIndex, spanCount, this.spacing.horizontal, edges.left, edges.right);
            outRect.right = columnEnd(spanIndex + spanSize - 1, spanCount, this.spacing.horizontal, edges.left, edges.right);
            outRect.top = row == 0 ? edges.top : this.spacing.vertical;
            outRect.bottom = row == lastRow ? edges.bottom : 0;
        } else {
            outRect.top = columnStart(spanIndex, spanCount, this.spacing.vertical, edges.top, edges.bottom);
            outRect.bottom = columnEnd(spanIndex + spanSize - 1, spanCount, this.spacing.vertical, edges.top, edges.bottom);
            outRect.left = row == 0 ? edges.left : this.spacing.horizontal;
            outRect.right = row == lastRow ? edges.right : 0;
        }
        outRect.left += item.left;
        outRect.top += item.top;
        outRect.right += item.right;
        outRect.bottom += item.bottom;
    }

    // Each of n columns gives up the same share of the row: the two edges and the n - 1 gaps between columns.
    private static float share(int columns, int gap, int startEdge, int endEdge) {
        return (startEdge + endEdge + (columns - 1) * (float) gap) / columns;
    }

    private static int columnStart(int column, int columns, int gap, int startEdge, int endEdge) {
        return Math.round(startEdge + column * (gap - share(columns, gap, startEdge, endEdge)));
    }

    private static int columnEnd(int column, int columns, int gap, int startEdge, int endEdge) {
        return Math.round(share(columns, gap, startEdge, endEdge)) - columnStart(column, columns, gap, startEdge, endEdge);
    }
}

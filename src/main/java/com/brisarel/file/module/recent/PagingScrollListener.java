/*
 * Tracks the last visible row of the list as it scrolls. Whenever the scroll state changes while
 * that row is the final item, it asks the view model for more data. onScrolled keeps the position
 * current, and onScrollStateChanged reads it.
 */
package com.brisarel.file.module.recent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.recent.AdjacentViewModel;

public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final AdjacentActivity activity;

    public final LinearLayoutManager layoutManager;

    /**
     * Both start at 0 and are refreshed from the layout manager in onScrolled.
     */
    public int prevLastVisible;
    public int lastVisible;

    public PagingScrollListener(RecyclerView rv, AdjacentActivity activity, LinearLayoutManager lm) {
        this.recyclerView = rv;
        this.activity = activity;
        this.layoutManager = lm;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onScrollStateChanged(recyclerView, newState);
        // Requests the next page once the last item has been reached.
        if (this.lastVisible + 1 == this.recyclerView.getAdapter().getItemCount()) {
            AdjacentViewModel viewModel = AdjacentActivity.accessViewModel(this.activity);
            viewModel.requestData();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        super.onScrolled(recyclerView, dx, dy);
        // prevLastVisible only moves when the position actually changes, while lastVisible is
        // overwritten on every scroll callback.
        int abs = Math.abs(this.layoutManager.findLastVisibleItemPosition() - this.prevLastVisible);
        if (abs > 0) {
            this.prevLastVisible = this.layoutManager.findLastVisibleItemPosition();
        }
        this.lastVisible = this.layoutManager.findLastVisibleItemPosition();
    }
}

/*
 * Lists one section's MediaFile items and forwards clicks to the FileListFragment, whose getMode
 * also decides which holder type gets built. Each item's category is its view type. In a mode
 * other than NORMAL or PICKER, categories 3 and 4 get a HeaderHolder; everything else gets a
 * ContentHolder that receives the checkable flag. Holders bind the item together with the shared
 * RecordConfig, and their onRecycled hook runs when RecyclerView recycles them.
 */
package com.brisarel.app.v5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.brisarel.file.R;
import com.brisarel.app.file.FileListFragment;
import com.brisarel.app.file.RecordConfig;
import com.brisarel.app.file.FileListFragment.SortCallback;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.z5.CheckableHolder;
import com.brisarel.app.z5.ContentHolder;
import com.brisarel.app.z5.HeaderHolder;
import com.brisarel.app.z5.ItemHolder;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    public final Context context;
    public boolean checkable;
    public List<MediaFile> items;
    public final FileListFragment modeProvider;
    public final RecordConfig viewConfig;

    /**
     * Convenience constructor that sets checkable to false.
     */
    public ItemAdapter(Context context, List<MediaFile> items, RecordConfig recordConfig, @NonNull FileListFragment fileListFragment) {
        this(context, items, recordConfig, fileListFragment, false);
    }

    public final View inflateView(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(this.context).inflate(layoutId, parent, false);
    }

    /**
     * A position of -1 means the holder no longer maps to an item, such as right after a removal,
     * so the click is dropped instead of indexing the list with -1.
     */
    private void onItemClick(ItemHolder holder, View view) {
        Tracker.onClick(view);
        if (holder.getAbsoluteAdapterPosition() != -1) {
            this.modeProvider.onItemClick(this.items.get(holder.getAbsoluteAdapterPosition()), holder);
        }
    }

    /**
     * In SELECTING or PICKER mode, returns false and leaves the long press unconsumed. In other
     * modes it ticks the checkbox of a CheckableHolder and reports the press as consumed.
     */
    private boolean onItemLongClick(ItemHolder holder, View view) {
        if (this.modeProvider.getMode() == SortCallback.SELECTING || this.modeProvider.getMode() == SortCallback.PICKER) {
            return false;
        }
        if ((holder instanceof CheckableHolder)) {
            ((CheckableHolder) holder).checkBox.setChecked(true);
            return true;
        }
        return true;
    }

    public List<MediaFile> getItems() {
        return this.items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.bind(this.items.get(position), this.viewConfig);
        // Listeners are set again on every bind. The click path looks up the holder's position
        // when the click happens, not the position passed in here.
        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
        holder.itemView.setOnLongClickListener(view -> onItemLongClick(holder, view));
    }

    @Override
    @NonNull
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The mode is read only when a holder is created, so existing holders keep their type
        // after a mode change until they are created again.
        if (this.modeProvider.getMode() != SortCallback.NORMAL && this.modeProvider.getMode() != SortCallback.PICKER && (viewType == 4 || viewType == 3)) {
            return new HeaderHolder(inflateView(R.layout.g, parent), this.modeProvider);
        }
        return new ContentHolder(inflateView(R.layout.f, parent), this.modeProvider, this.checkable);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewRecycled(@NonNull ItemHolder holder) {
        super.onViewRecycled(holder);
        holder.onRecycled();
    }

    /**
     * Replaces the list and refreshes everything; GroupAdapter calls this when it rebinds a row
     * whose adapter already exists.
     */
    public void setItems(List<MediaFile> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<MediaFile> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's category is the view type, which onCreateViewHolder compares against 3 and 4.
        return this.items.get(position).getCategory();
    }

    public ItemAdapter(Context context, List<MediaFile> items, RecordConfig recordConfig, @NonNull FileListFragment fileListFragment, boolean checkable) {
        this.context = context;
        this.items = items;
        this.viewConfig = recordConfig;
        this.modeProvider = fileListFragment;
        this.checkable = checkable;
    }
}

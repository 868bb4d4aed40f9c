/*
 * Shows a list of AppSection groups, with each row holding a title, an item count and a nested
 * RecyclerView of that section's MediaFile items. Each row's inner list is driven by an
 * ItemAdapter that shares this adapter's RecordConfig, FileListFragment and expanded flag. That
 * inner adapter is created on the row's first bind and afterwards only handed the new item list.
 * The section type doubles as the row view type: -1 uses its own layout and is left unbound, 3 and
 * 4 get a three-column grid, and others get a vertical list. setGroups replaces the sections while
 * addGroups appends, and both refresh the whole list.
 */
package com.brisarel.app.v5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.brisarel.file.R;
import com.brisarel.app.feed.AppSection;
import com.brisarel.app.file.FileListFragment;
import com.brisarel.app.file.RecordConfig;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.file.module.recent.AdjacentActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupHolder> {
    public final Context context;
    /**
     * Null until setGroups or addGroups is called; getItemCount treats null as empty.
     */
    public List<AppSection> groups;
    /**
     * Passed as the checkable flag to each ItemAdapter when it is created, and makes the toggle
     * and footer visible for grid sections.
     */
    public boolean expanded;
    public final FileListFragment modeProvider;
    public final boolean showHeaders;
    public final RecordConfig viewConfig;

    /**
     * Looks up the row's views once per inflated row, so rebinding does not search the view tree
     * again.
     */
    public static class GroupHolder extends RecyclerView.ViewHolder {
        public final TextView countView;
        public final ImageView iconView;
        public final View moreButton;
        public final View footerView;
        public final RecyclerView recyclerView;
        public final TextView titleView;
        public final View toggleView;

        public GroupHolder(@NonNull View itemView) {
            super(itemView);
            this.countView = (TextView) itemView.findViewById(R.id.R);
            this.titleView = (TextView) itemView.findViewById(R.id.b0);
            this.recyclerView = (RecyclerView) itemView.findViewById(R.id.D);
            this.toggleView = itemView.findViewById(R.id.h0);
            this.footerView = itemView.findViewById(R.id.i0);
            this.moreButton = itemView.findViewById(R.id.E);
            this.iconView = (ImageView) itemView.findViewById(R.id.p);
        }

        public static View access$getToggleView$p(GroupHolder holder) {
            return holder.toggleView;
        }

        public static View access$getFooterView$p(GroupHolder holder) {
            return holder.footerView;
        }

        public static RecyclerView access$getRecyclerView$p(GroupHolder holder) {
            return holder.recyclerView;
        }

        public static TextView access$getTitleView$p(GroupHolder holder) {
            return holder.titleView;
        }

        public static TextView access$getCountView$p(GroupHolder holder) {
            return holder.countView;
        }

        public static ImageView access$getIconView$p(GroupHolder holder) {
            return holder.iconView;
        }

        public static View access$getMoreButton$p(GroupHolder holder) {
            return holder.moreButton;
        }
    }

    public GroupAdapter(Context context, @NonNull FileListFragment fileListFragment, boolean showHeaders, boolean expanded) {
        this.context = context;
        // A single RecordConfig is shared by every inner ItemAdapter this adapter creates.
        this.viewConfig = new RecordConfig();
        this.modeProvider = fileListFragment;
        this.showHeaders = showHeaders;
        this.expanded = expanded;
    }

    public static Context access$getContext$p(GroupAdapter adapter) {
        return adapter.context;
    }

    public void addGroups(List<AppSection> groups) {
        // Creates the list on first use. After setGroups, the caller's own list is stored, so
        // later appends go into that list.
        if (this.groups == null) {
            this.groups = new ArrayList<>();
        }
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    public List<AppSection> getGroups() {
        return this.groups;
    }

    @Override
    @SuppressLint("")
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        // Rows of type -1 are left exactly as inflated from their separate layout.
        if (this.groups.get(position).getType() == -1) {
            return;
        }
        // A new layout manager is built on every bind: a three-column grid for types 3 and 4,
        // vertical otherwise.
        LinearLayoutManager layoutManager = (this.groups.get(position).getType() == 3 || this.groups.get(position).getType() == 4)
                ? new GridLayoutManager(context, 3) :
                new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        // Set visibility for toggleView and footerView based on group type
        if (this.groups.get(position).getType() == 3 || this.groups.get(position).getType() == 4) {
            // Sets visibility only when expanded; otherwise it is left as the layout or an earlier
            // bind set it.
            if (this.expanded) {
                GroupHolder.access$getToggleView$p(holder).setVisibility(View.VISIBLE);
                GroupHolder.access$getFooterView$p(holder).setVisibility(View.VISIBLE);
            }
        } else {
            GroupHolder.access$getToggleView$p(holder).setVisibility(View.GONE);
            GroupHolder.access$getFooterView$p(holder).setVisibility(View.GONE);
        }

        GroupHolder.access$getRecyclerView$p(holder).setLayoutManager(layoutManager);
        GroupHolder.access$getTitleView$p(holder).setText(this.groups.get(position).getTimeAgo());
        // Shows the item count followed by the R.string.N text, for example 12 items followed by
        // that suffix.
        GroupHolder.access$getCountView$p(holder).setText(this.groups.get(position).getItems().size() + this.context.getString(R.string.N));

        // With headers, the icon shows and the more button opens AdjacentActivity. Without them,
        // the click listener is cleared so that a recycled row does not keep one from an earlier
        // bind.
        if (this.showHeaders) {
            GroupHolder.access$getIconView$p(holder).setVisibility(View.VISIBLE);
            GroupHolder.access$getMoreButton$p(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    context.startActivity(new Intent(context, AdjacentActivity.class));
                }
            });
        } else {
            GroupHolder.access$getIconView$p(holder).setVisibility(View.GONE);
            GroupHolder.access$getMoreButton$p(holder).setOnClickListener(null);
        }

        // The first bind of a holder creates its ItemAdapter. Later binds reuse that adapter and
        // only swap items, so the expanded value it captured at creation stays in effect.
        if (GroupHolder.access$getRecyclerView$p(holder).getAdapter() == null) {
            ItemAdapter itemAdapter = new ItemAdapter(this.context, this.groups.get(position).getItems(), this.viewConfig, this.modeProvider, this.expanded);
            GroupHolder.access$getRecyclerView$p(holder).setAdapter(itemAdapter);
            return;
        }
        ItemAdapter itemAdapter2 = (ItemAdapter) GroupHolder.access$getRecyclerView$p(holder).getAdapter();
        if (itemAdapter2 != null) {
            itemAdapter2.setItems(this.groups.get(position).getItems());
        }
    }


    @Override
    @NonNull
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, which is the section type: -1 inflates layout
        // h and every other type inflates layout i.
        View view = viewType != -1 ? LayoutInflater.from(this.context).inflate(R.layout.i, parent, false) :
                LayoutInflater.from(this.context).inflate(R.layout.h, parent, false);
        return new GroupHolder(view);
    }

    public void setGroups(List<AppSection> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<AppSection> list = this.groups;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the section's type as the view type, which decides the layout in
        // onCreateViewHolder.
        return this.groups.get(position).getType();
    }

    /**
     * Flattens every section's items into a new list in section order, skipping null or empty
     * sections. Returns an empty list when there are no groups.
     */
    public List<MediaFile> getAllItems() {
        List<MediaFile> arrayList = new ArrayList<>();
        List<AppSection> list = this.groups;
        if (list != null && list.size() > 0) {
            for (AppSection appSection : this.groups) {
                if (appSection.getItems() != null && appSection.getItems().size() > 0) {
                    arrayList.addAll(appSection.getItems());
                }
            }
        }
        return arrayList;
    }
}

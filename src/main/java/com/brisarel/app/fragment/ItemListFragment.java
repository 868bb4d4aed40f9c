package com.brisarel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.v5.ItemAdapter;

import java.util.List;

/** One folder's files in the folder browser: a list over an ItemAdapter. */
public class ItemListFragment extends Fragment {
    public ItemAdapter adapter;

    public static ItemListFragment newInstance(ItemAdapter adapter) {
        ItemListFragment fragment = new ItemListFragment();
        fragment.adapter = adapter;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setBackgroundColor(0xFFFFFFFF);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public List<MediaFile> getItems() {
        return adapter.getItems();
    }

    public void setItems(List<? extends MediaFile> items) {
        adapter.setItems((List<MediaFile>) items);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }
}

package com.brisarel.app.z5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarel.app.file.RecordConfig;
import com.brisarel.app.media2.MediaFile;

/** A file in a list of v5.ItemAdapter. */
public abstract class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(MediaFile item, RecordConfig config);

    /** The view is about to show another file. */
    public void onRecycled() {
    }
}

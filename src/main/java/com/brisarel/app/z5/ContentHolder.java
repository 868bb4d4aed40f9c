package com.brisarel.app.z5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brisarel.app.file.FileListFragment;
import com.brisarel.app.file.RecordConfig;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.file.R;

/** A file as a row: icon, name, and the item count of a folder or the age of a file. */
public class ContentHolder extends CheckableHolder {
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView infoView;

    public ContentHolder(@NonNull View itemView, FileListFragment modeProvider, boolean checkable) {
        super(itemView, modeProvider, checkable);
        this.iconView = itemView.findViewById(R.id.iv_icon);
        this.nameView = itemView.findViewById(R.id.tv_name);
        this.infoView = itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bind(MediaFile item, RecordConfig config) {
        nameView.setText(item.getDisplayName());
        if (item.isSelected()) {
            iconView.setImageResource(R.drawable.ic_folder);
            infoView.setText(itemView.getContext().getString(R.string.folder_item_count, item.getStatus()));
        } else {
            config.loadIcon(item, iconView);
            infoView.setText(item.getRelativeTime());
        }
        bindCheck(item);
    }
}

package com.brisarel.app.z5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.brisarel.app.file.FileListFragment;
import com.brisarel.app.file.RecordConfig;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.file.R;

/** An image or video as a tile of a grid. */
public class HeaderHolder extends CheckableHolder {
    public final ImageView thumbView;

    public HeaderHolder(@NonNull View itemView, FileListFragment modeProvider) {
        super(itemView, modeProvider, false);
        this.thumbView = itemView.findViewById(R.id.iv_thumb);
    }

    @Override
    public void bind(MediaFile item, RecordConfig config) {
        config.loadIcon(item, thumbView);
        bindCheck(item);
    }
}

package com.brisarel.app.z5;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.brisarel.app.file.FileListFragment;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.file.R;

/** A file with a check box that selects it through the screen's FileListFragment. */
public abstract class CheckableHolder extends ItemHolder {
    public final CheckBox checkBox;
    public final FileListFragment modeProvider;
    /** The box shows in every mode but picking, not only while selecting. */
    public final boolean checkable;

    public CheckableHolder(@NonNull View itemView, FileListFragment modeProvider, boolean checkable) {
        super(itemView);
        this.checkBox = itemView.findViewById(R.id.cb_check);
        this.modeProvider = modeProvider;
        this.checkable = checkable;
    }

    public void bindCheck(MediaFile item) {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(modeProvider.isChecked(item));
        FileListFragment.SortCallback mode = modeProvider.getMode();
        boolean shown = mode == FileListFragment.SortCallback.SELECTING
                || (checkable && mode != FileListFragment.SortCallback.PICKER);
        checkBox.setVisibility(shown ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener((button, checked) -> modeProvider.onItemChecked(item, checked));
    }

    @Override
    public void onRecycled() {
        checkBox.setOnCheckedChangeListener(null);
    }
}

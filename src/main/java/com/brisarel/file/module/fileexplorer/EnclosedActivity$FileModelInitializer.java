/*
 * Builds the activity's FileListFragment the first time the lazy in the EnclosedActivity
 * constructor is read. It attaches the navigation-bar callback before returning, so the callback
 * is in place before any caller can use the model.
 */
package com.brisarel.file.module.fileexplorer;

import com.brisarel.app.file.FileListFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnclosedActivity$FileModelInitializer extends Lambda<FileListFragment> implements Function0<FileListFragment> {
    public final EnclosedActivity activity;

    public EnclosedActivity$FileModelInitializer(EnclosedActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final FileListFragment invoke() {
        FileListFragment model = new FileListFragment(this.activity);
        model.setToggleCallback(new EnclosedActivity$FileModelInitializer$StatusBarListener(this.activity));
        return model;
    }
}

/*
 * Contract a file-list screen implements so shared code can read its items, apply a sort key with
 * its sorter, signal data changes and reach its context, views and list adapter; path changes and
 * the selection listener default to no-ops.
 */
package com.brisarel.app.file;

import android.content.Context;
import android.view.View;

import com.brisarel.app.category.FileAdapter;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.storage3.FileListAdapter;

import java.util.List;

public interface FileBrowserView {
    List<MediaFile> getItems();

    void setSort(String sort, FileSorter sorter);

    void onDataChanged();

    default void onPathChanged(String name) {

    }



    /**
     * Defaults to null, so callers must handle a screen without a footer adapter.
     */
    default FileAdapter getFooterAdapter() {
        return null;
    }

    default void setOnSelectedListener(FileListFragment.SortCallback listener) {

    }






    Context getContext();

    View findViewById2(int id);


    FileListAdapter getAdapter();

}

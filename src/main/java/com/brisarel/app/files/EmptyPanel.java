/*
 * A FileBrowserView that holds only a context and does nothing else. Sorting and data-change calls
 * are ignored, view lookup and the item list return null, and the adapter is the shared
 * FileListAdapter.DEFAULT.
 */
package com.brisarel.app.files;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import com.brisarel.app.file.FileBrowserView;
import com.brisarel.app.file.FileSorter;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.storage3.FileListAdapter;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class EmptyPanel implements FileBrowserView {
    public final Context context;

    public EmptyPanel(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.context = context;
    }

    @Override
    public void setSort(String path, FileSorter sorter) {
        // No-op
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public View findViewById2(int id) {
        // Returns null for every id, so callers must handle a missing view.
        return null;
    }

    @Override
    public void onDataChanged() {
        // No-op
    }

    @Override
    public FileListAdapter getAdapter() {
        // Always the shared default adapter, never a per-instance one.
        return FileListAdapter.DEFAULT;
    }

    @Override
    public List<MediaFile> getItems() {
        // Null, not an empty list, so callers must check before iterating.
        return null;
    }
}

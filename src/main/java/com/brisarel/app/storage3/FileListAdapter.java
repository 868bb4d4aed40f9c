package com.brisarel.app.storage3;

/** Which kind of file screen a list belongs to (file.FileBrowserView.getAdapter()). */
public enum FileListAdapter {
    /** The folder browser. */
    BROWSE,
    /** The folder browser picking the target folder of a copy or move. */
    PICK,
    /** Lists without sort or filter: the recent files and the files tab. */
    DEFAULT,
    /** A category whose files are grouped by day. */
    SORT,
    /** A category listed plainly, with its filter. */
    NORMAL
}

package com.brisarel.app.documents;

import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Reads columns of document and media cursors by name, and builds the document
 * URIs of the shared storage that the scanner lists through the Storage Access Framework.
 */
public final class DocumentsProviderUtils {
    /** Authority of the platform's provider for the shared (external) storage. */
    public static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";
    /** Document id prefix of the primary shared storage volume in that provider. */
    public static final String PRIMARY_ROOT = "primary:";

    private DocumentsProviderUtils() {
    }

    /** The column's text, or null when the cursor has no such column. */
    public static final String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    /** The column's number, or 0 when the cursor has no such column. */
    public static final long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0L : cursor.getLong(index);
    }

    /** URI that lists the children of the folder at [path], relative to the primary storage root. */
    public static final Uri childDocumentsUri(String path) {
        String documentId = PRIMARY_ROOT + path;
        Uri treeUri = DocumentsContract.buildTreeDocumentUri(EXTERNAL_STORAGE_AUTHORITY, documentId);
        return DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, documentId);
    }
}

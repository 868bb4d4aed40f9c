/*
 * Builds media store selections from FileTypeRegistry extension lists, runs them through the
 * application's ContentResolver and turns each row into a MediaFile. buildSelection, buildDateArgs
 * and buildSortOrder each map a list type code to one query part, and queryMediaFiles combines
 * them with paging: appended to the sort order text before Android R, or as a query Bundle from R
 * on. loadPage and listByCategory are the entry points, and groupByDate folds a result into
 * sections. A lazily created singleton holds the MediaScanHelper used by moveItem.
 */
package com.brisarel.app.media2;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.brisarel.app.feed.AppSection;
import com.brisarel.app.category.FileAdapter;
import com.brisarel.app.file.FileUtil;
import com.brisarel.app.file.MediaScanHelper;
import com.brisarel.app.media.DateUtils;
import com.brisarel.app.storage3.FileTypeRegistry;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.NameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MediaManager {
    /**
     * volatile is required for the double-checked locking in getInstance: it makes a fully
     * constructed instance visible to threads that skip the synchronized block.
     */
    public static volatile MediaManager instance;
    public final MediaScanHelper fileManager;

    public MediaManager() {
        fileManager = new MediaScanHelper(Utils.getApp());
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a manager.
     */
    public static MediaManager getInstance() {
        if (instance == null) {
            synchronized (MediaManager.class) {
                if (instance == null) {
                    instance = new MediaManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only hands the target directory and the item's bucket name to MediaScanHelper.scanPath; the
     * item's own path is not used, and this method moves no file itself.
     */
    public void moveItem(MediaFile item, String targetDir) {
        fileManager.scanPath(new File(targetDir), item.getBucketName());
    }

    @SuppressLint("WrongConstant")
    public final String buildSelection(int type) {
        switch (type) {
            case 1:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 2:
                // Extension-based types build their filter with joinSelection (per-extension terms
                // only) or buildOrClause (the same terms plus a closing clause ending in 0); cases
                // 2, 3, 4 and 8 then append further decoded pieces.
                return joinSelection(FileTypeRegistry.documentExtensions)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            case 3:
                return joinSelection(FileTypeRegistry.fontExtensions)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + "1"
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            case 4:
                return joinSelection(FileTypeRegistry.ebookExtensions)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + "3"
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            case 5:
                return joinSelection(FileTypeRegistry.archiveExtensions);
            case 6:
                return buildOrClause(FileTypeRegistry.videoExtensions);
            case 7:
                return buildOrClause(FileTypeRegistry.audioExtensions);
            case 8:
                return joinSelection(FileTypeRegistry.spreadsheetExtensions)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + "2"
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            case 9:
                // Type 9 recursively embeds the selections of the APK, DOCUMENT, IMAGE, VIDEO, ZIP
                // and AUDIO codes between decoded pieces, so changing any of those cases also
                // changes this one.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        buildSelection(FileAdapter.APK.getCode()) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        buildSelection(FileAdapter.DOCUMENT.getCode()) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        buildSelection(FileAdapter.IMAGE.getCode()) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        buildSelection(FileAdapter.VIDEO.getCode()) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        buildSelection(FileAdapter.ZIP.getCode()) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        buildSelection(FileAdapter.AUDIO.getCode()) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        StringDecoder.decode(new byte[]{}, new byte[]{});
            case 17:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 18:
                return buildOrClause(FileTypeRegistry.apkExtensions);
            case 19:
                return buildOrClause(FileTypeRegistry.imageExtensions);
            case 20:
                return buildOrClause(FileTypeRegistry.executableExtensions);
            default:
                return null;
        }
    }

    /**
     * Types 3, 4 and 17 share one decoded order; every other code, unknown ones included, gets the
     * second.
     */
    public final String buildSortOrder(int type) {
        if (type == 3 || type == 4 || type == 17) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * The path is bound as the single selection argument; true when the resolver reports at least
     * one deleted row, false when nothing matched.
     */
    public boolean deleteByPath(String path) {
        return Utils.getApp().getContentResolver()
                .delete(MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{})),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new String[]{path}) > 0;
    }

    public final String buildOrClause(String[] extensions) {
        StringBuilder sb = new StringBuilder();
        for (String ext : extensions) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(ext);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The text after the last marker is cut off, keeping one character of it. An empty array
        // skips the cut, leaving only the appended clause; if the marker is absent, lastIndexOf
        // gives -1 and substring(0, 0) yields an empty string instead of throwing.
        String result = sb.length() == 0 ? "" : sb.substring(0, sb.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) + 1);
        result += StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0";
        return result;
    }

    /**
     * Starts a new section whenever an item's category or DateUtils date key differs from the item
     * just before it. Only neighbours are compared, so equal keys must already be adjacent:
     * image/day1, doc/day1, image/day1 gives three sections, not two. A null list gives an empty
     * result.
     */
    public List<AppSection> groupByDate(List<MediaFile> fileList) {
        List<AppSection> result = new ArrayList<>();
        AppSection section = null;
        if (fileList != null) {
            for (int i = 0; i < fileList.size(); i++) {
                if (i == 0 || fileList.get(i).getCategory() != fileList.get(i - 1).getCategory()
                        || !TextUtils.equals(DateUtils.getDateKey(fileList.get(i).getDateModified()), DateUtils.getDateKey(fileList.get(i - 1).getDateModified()))) {
                    if (section != null && section.getItems().size() > 0) {
                        result.add(section);
                    }
                    section = new AppSection();
                    section.setType(fileList.get(i).getCategory());
                }
                // Overwritten for each item, so a section ends with the dateModified of its last
                // item.
                section.setTimestamp(fileList.get(i).getDateModified());
                section.addItem(fileList.get(i));
            }
            // The last open section is only flushed here, because the split check above adds a
            // section only when the next one begins.
            if (section != null) {
                result.add(section);
            }
        }

        return result;
    }

    /**
     * Offset 0 with at most 10 rows.
     */
    public List<AppSection> loadFirstPage() {
        return loadPage(0, 10);
    }

    /**
     * Queries as list type 17: the selection wraps the APK, DOCUMENT, IMAGE and type 17 selections
     * in decoded pieces, binds the 30-day window from buildDateArgs, uses the type 17 sort order
     * and fetches one page before grouping.
     */
    public List<AppSection> loadPage(int page, int pageSize) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        List<MediaFile> fileList = queryMediaFiles(
                17,
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                buildSelection(FileAdapter.APK.getCode()) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                buildSelection(FileAdapter.DOCUMENT.getCode()) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                buildSelection(FileAdapter.IMAGE.getCode()) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                buildSelection(17) +
                StringDecoder.decode(new byte[]{}, new byte[]{}),

                buildDateArgs(17),

                buildSortOrder(17),
                page, pageSize);

        return groupByDate(fileList);
    }

    /**
     * Only type 17 gets arguments: the start and end of the last 30 days in epoch seconds, the
     * unit of the store's date columns. For example, nowSecond 3,000,000 gives a start of
     * 3,000,000 - 2,592,000 = 408,000. Other types get null and bind nothing.
     */
    public final String[] buildDateArgs(int type) {
        if (type == 17) {
            long nowSecond = System.currentTimeMillis() / 1000;
            long monthSecond = nowSecond - TimeUnit.DAYS.toSeconds(30);
            return new String[]{String.valueOf(monthSecond), String.valueOf(nowSecond)};
        }
        return null;
    }

    /**
     * Builds the same per-extension terms as buildOrClause and trims them the same way, but adds
     * no closing clause; an empty array or a missing marker yields an empty string.
     */
    public final String joinSelection(String[] extensions) {
        StringBuilder sb = new StringBuilder();
        for (String ext : extensions) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(ext);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb.length() == 0 ? "" : sb.substring(0, sb.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) + 1);
    }

    @SuppressLint("WrongConstant")
    public List<MediaFile> listByCategory(FileAdapter FileAdapter) {
        return queryMediaFiles(FileAdapter.getCode(), buildSelection(FileAdapter.getCode()),
                buildDateArgs(FileAdapter.getCode()), buildSortOrder(FileAdapter.getCode()), 0, 0);
    }

    /**
     * type only labels each resulting MediaFile and does not shape the query; a null cursor from
     * the resolver makes this return null, not an empty list.
     */
    public final List<MediaFile> queryMediaFiles(int type, String where, String[] args,
                                                 String sortOrder, int page, int pageSize) {
        Cursor cursor;
        // Rows are read by position below (0 path, 1 date added, 2 date modified, 3 date taken, 4
        // display name, 5 bucket, 6 media type, 7 size, 8 id), so reordering this array breaks
        // every read.
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATE_TAKEN,
                MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns._ID};
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Before R, paging is spliced into the sort order text as offset, separator, count;
            // e.g. page 2 with pageSize 10 gives 20, the separator, then 10.
            String limit = page * pageSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageSize;
            if (pageSize > 0) {
                sortOrder += StringDecoder.decode(new byte[]{}, new byte[]{}) + limit;
            }

            cursor = Utils.getApp().getContentResolver().query(
                    MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    projection,
                    where,
                    args,
                    sortOrder);

        } else {

            Bundle queryArgs = new Bundle();
            if (where != null) {
                queryArgs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), where);
            }
            if (args != null)
                queryArgs.putStringArray(StringDecoder.decode(new byte[]{}, new byte[]{}), args);

            if (sortOrder != null) {
                queryArgs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, sortOrder);
            }
            // The offset is always page * pageSize, which is 0 for the first page; a row count is
            // added only for a positive pageSize, so pageSize 0 means no limit.
            queryArgs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), page * pageSize);
            if (pageSize > 0)
                queryArgs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), pageSize);

            cursor = Utils.getApp().getContentResolver().query(
                    MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{})),
                    projection,
                    queryArgs,
                    null
            );

        }

        if (cursor != null) {
            List<MediaFile> data = new ArrayList<>();
            while (cursor.moveToNext()) {
                MediaFile mediaFile = new MediaFile();
                mediaFile.setPath(cursor.getString(0));
                String displayName = cursor.getString(4);
                mediaFile.setDateAdded(cursor.getLong(1));
                mediaFile.setDateModified(cursor.getLong(2) * 1000);
                mediaFile.setDateTaken(cursor.getLong(3) * 1000);

                // An empty or null display name is replaced by the last path segment from
                // NameUtils.getFileName.
                if (TextUtils.isEmpty(displayName)) {
                    displayName = NameUtils.getFileName(mediaFile.getPath());
                }
                mediaFile.setDisplayName(displayName);
                mediaFile.setBucketName(cursor.getString(5));
                mediaFile.setFileType(cursor.getInt(6));
                mediaFile.setSize(cursor.getLong(7));
                mediaFile.setMediaType(type);
                mediaFile.setId(cursor.getLong(8));

                data.add(mediaFile);
            }
            cursor.close();
            return data;
        }
        return null;
    }

    /**
     * Recurses through sourceDir, extending both paths by each child's name, and for each regular
     * file calls updatePath with the joined target path first and the joined source path second.
     * No file contents are read or written, and a directory that is empty or whose listFiles
     * returns null does nothing.
     */
    public void copyDirectory(String targetDir, String sourceDir) {
        File sourceDirFile = new File(sourceDir);
        File[] files = sourceDirFile.listFiles();
        if (files != null && files.length > 0) {

            for (File file : files) {
                if (file.isDirectory()) {
                    copyDirectory(FileUtil.joinPath(targetDir, file.getName()), FileUtil.joinPath(sourceDir, file.getName()));
                } else {
                    updatePath(FileUtil.joinPath(targetDir, file.getName()), FileUtil.joinPath(sourceDir, file.getName()));
                }
            }
        }
    }

    /**
     * Sets the decoded column to newPath on every row that the decoded selection matches with
     * oldPath as its one argument; true when at least one row changed.
     */
    public boolean updatePath(String oldPath, String newPath) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), newPath);

        return Utils.getApp().getContentResolver()
                .update(MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{})),
                        values,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new String[]{oldPath}) > 0;
    }
}

/*
 * Stand-in for the device's media database (MediaStore, authority "media", served on a device by
 * com.android.providers.media.MediaProvider). Robolectric has no media provider; the start and the
 * tests register this one for the authority "media". It keeps no index of its own: every call reads
 * the files really present under Environment.getExternalStorageDirectory(), so a row is a file or a
 * folder there. Like the device it answers the "file", "images/media", "video/media" and
 * "audio/media" tables of any volume, with the usual columns (all of them, _id first, when no
 * projection is given), selections of simple "column op ?" terms joined by AND or OR, one sort
 * column, and limit/offset query arguments. Like SQLite it rejects a selection whose "?" count
 * differs from its arguments, and an update of a column it does not know. Deleting a row deletes
 * the file (or the empty folder); updating _data moves it.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaProvider extends ContentProvider {
    private static final String[] COLUMNS = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.DATE_TAKEN,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.RELATIVE_PATH,
            MediaStore.Files.FileColumns.VOLUME_NAME,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.PARENT,
    };
    private static final Pattern TERM = Pattern.compile(
            "\\s*\\(?\\s*([A-Za-z_]+)\\s*(=|==|!=|<>|<=|>=|<|>|(?i:LIKE))\\s*\\?\\s*\\)?\\s*");

    /** Row ids by absolute path; an id stays with its path while the provider lives. */
    private final Map<String, Long> ids = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        File file = fileOf(uri);
        return file == null ? null : mimeType(file);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        Bundle args = queryArgs != null ? queryArgs : Bundle.EMPTY;
        List<Map<String, Object>> rows = select(uri,
                args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS));
        sort(rows, args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER));
        int offset = Math.max(args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0), 0);
        int limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT, -1);
        int end = limit < 0 ? rows.size() : Math.min(rows.size(), offset + limit);
        return cursor(projection, offset >= end ? new ArrayList<>() : rows.subList(offset, end));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> rows = select(uri, selection, selectionArgs);
        sort(rows, sortOrder);
        return cursor(projection, rows);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Object path = values == null ? null : values.get(MediaStore.Files.FileColumns.DATA);
        if (path == null || !new File(path.toString()).exists()) {
            return null;
        }
        return Uri.withAppendedPath(uri, String.valueOf(idOf(new File(path.toString()))));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        for (Map<String, Object> row : select(uri, selection, selectionArgs)) {
            if (new File((String) row.get(MediaStore.Files.FileColumns.DATA)).delete()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        for (String key : values.keySet()) {
            if (!Arrays.asList(COLUMNS).contains(key)) {
                throw new IllegalArgumentException("no such column: " + key);
            }
        }
        List<Map<String, Object>> rows = select(uri, selection, selectionArgs);
        String target = values.getAsString(MediaStore.Files.FileColumns.DATA);
        int count = 0;
        for (Map<String, Object> row : rows) {
            if (target == null || new File((String) row.get(MediaStore.Files.FileColumns.DATA)).renameTo(new File(target))) {
                count++;
            }
        }
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(uri);
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    private File fileOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) {
            return null;
        }
        try {
            long id = Long.parseLong(segments.get(segments.size() - 1));
            for (Map.Entry<String, Long> entry : ids.entrySet()) {
                if (entry.getValue() == id && new File(entry.getKey()).exists()) {
                    return new File(entry.getKey());
                }
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    /** The rows of the table the uri names, one per file or folder under the storage, that match. */
    private List<Map<String, Object>> select(Uri uri, String selection, String[] selectionArgs) {
        String[] args = selectionArgs != null ? selectionArgs : new String[0];
        int placeholders = 0;
        if (selection != null) {
            for (char c : selection.toCharArray()) {
                if (c == '?') {
                    placeholders++;
                }
            }
        }
        if (placeholders != args.length) {
            throw new IllegalArgumentException("Cannot bind " + args.length + " arguments: the statement has "
                    + placeholders + " parameters (selection \"" + selection + "\")");
        }
        List<String> segments = uri.getPathSegments();
        Integer mediaType = mediaTypeOfTable(segments);
        Long onlyId = null;
        if (!segments.isEmpty()) {
            try {
                onlyId = Long.parseLong(segments.get(segments.size() - 1));
            } catch (NumberFormatException ignored) {
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        collect(root, root, rows);
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (onlyId != null && !onlyId.equals(row.get(MediaStore.Files.FileColumns._ID))) {
                continue;
            }
            if (mediaType != null && !mediaType.equals(row.get(MediaStore.Files.FileColumns.MEDIA_TYPE))) {
                continue;
            }
            if (matches(row, selection, args)) {
                matching.add(row);
            }
        }
        return matching;
    }

    /** images/…, video/…, audio/… tables hold one media type; "file" holds all. */
    private static Integer mediaTypeOfTable(List<String> segments) {
        if (segments.size() < 2) {
            return null;
        }
        switch (segments.get(1)) {
            case "images":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "video":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            case "audio":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            default:
                return null;
        }
    }

    private void collect(File root, File dir, List<Map<String, Object>> rows) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            rows.add(row(root, child));
            if (child.isDirectory()) {
                collect(root, child, rows);
            }
        }
    }

    private Map<String, Object> row(File root, File file) {
        Map<String, Object> row = new HashMap<>();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mime = file.isDirectory() ? null : mimeType(file);
        int mediaType = mediaType(mime);
        long modified = file.lastModified();
        File parent = file.getParentFile();
        String relative = parent == null || parent.equals(root) ? ""
                : root.toURI().relativize(parent.toURI()).getPath();
        row.put(MediaStore.Files.FileColumns._ID, idOf(file));
        row.put(MediaStore.Files.FileColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.Files.FileColumns.SIZE, file.isDirectory() ? 0L : file.length());
        row.put(MediaStore.Files.FileColumns.DATE_ADDED, modified / 1000);
        row.put(MediaStore.Files.FileColumns.DATE_MODIFIED, modified / 1000);
        row.put(MediaStore.Files.FileColumns.DATE_TAKEN,
                mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                        || mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? modified : null);
        row.put(MediaStore.Files.FileColumns.MIME_TYPE, mime);
        row.put(MediaStore.Files.FileColumns.TITLE, dot > 0 ? name.substring(0, dot) : name);
        row.put(MediaStore.Files.FileColumns.DISPLAY_NAME, name);
        row.put(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, parent == null ? null : parent.getName());
        row.put(MediaStore.Files.FileColumns.RELATIVE_PATH, relative);
        row.put(MediaStore.Files.FileColumns.VOLUME_NAME, MediaStore.VOLUME_EXTERNAL_PRIMARY);
        row.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType);
        row.put(MediaStore.Files.FileColumns.PARENT, parent == null ? 0L : idOf(parent));
        return row;
    }

    private synchronized long idOf(File file) {
        String path = file.getAbsolutePath();
        Long id = ids.get(path);
        if (id == null) {
            id = nextId++;
            ids.put(path, id);
        }
        return id;
    }

    private static String mimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot == -1 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mime != null ? mime : URLConnection.guessContentTypeFromName(name);
    }

    private static int mediaType(String mime) {
        if (mime == null) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        }
        if (mime.startsWith("image/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        }
        if (mime.startsWith("video/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        }
        if (mime.startsWith("audio/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        }
        return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
    }

    /** Terms "column op ?" joined by AND or OR (AND binds first); an empty selection matches all. */
    private static boolean matches(Map<String, Object> row, String selection, String[] args) {
        if (selection == null || selection.trim().isEmpty()) {
            return true;
        }
        int next = 0;
        boolean any = false;
        for (String alternative : selection.split("(?i)\\s+OR\\s+")) {
            boolean all = true;
            for (String term : alternative.split("(?i)\\s+AND\\s+")) {
                Matcher matcher = TERM.matcher(term);
                if (!matcher.matches()) {
                    throw new IllegalArgumentException("Unsupported selection: " + selection);
                }
                all &= compare(row.get(matcher.group(1)), matcher.group(2).toUpperCase(Locale.ROOT), args[next++]);
            }
            any |= all;
        }
        return any;
    }

    private static boolean compare(Object value, String op, String arg) {
        if (op.equals("LIKE")) {
            String regex = Pattern.quote(arg).replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
            return value != null && value.toString().toLowerCase(Locale.ROOT).matches(regex.toLowerCase(Locale.ROOT));
        }
        int order;
        if (value instanceof Number) {
            try {
                order = Double.compare(((Number) value).doubleValue(), Double.parseDouble(arg));
            } catch (NumberFormatException e) {
                order = value.toString().compareTo(arg);
            }
        } else {
            order = value == null ? -1 : value.toString().compareTo(arg);
        }
        switch (op) {
            case "=":
            case "==":
                return value != null && order == 0;
            case "!=":
            case "<>":
                return value == null || order != 0;
            case "<":
                return value != null && order < 0;
            case "<=":
                return value != null && order <= 0;
            case ">":
                return value != null && order > 0;
            default:
                return value != null && order >= 0;
        }
    }

    /** "column [ASC|DESC]"; rows keep the storage's order when there is none. */
    private static void sort(List<Map<String, Object>> rows, String sortOrder) {
        if (sortOrder == null || sortOrder.trim().isEmpty()) {
            return;
        }
        String[] parts = sortOrder.trim().split("\\s+");
        String column = parts[0];
        boolean descending = parts.length > 1 && parts[1].equalsIgnoreCase("DESC");
        Comparator<Map<String, Object>> comparator = (a, b) -> {
            Object x = a.get(column);
            Object y = b.get(column);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            if (x instanceof Number && y instanceof Number) {
                return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            }
            return x.toString().compareTo(y.toString());
        };
        rows.sort(descending ? comparator.reversed() : comparator);
    }

    private static Cursor cursor(String[] projection, List<Map<String, Object>> rows) {
        String[] columns = projection == null || projection.length == 0 ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns, rows.size());
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                if (!row.containsKey(columns[i]) && !Arrays.asList(COLUMNS).contains(columns[i])) {
                    throw new IllegalArgumentException("no such column: " + columns[i]);
                }
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }
}

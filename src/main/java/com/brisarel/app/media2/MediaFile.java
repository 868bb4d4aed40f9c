/*
 * Describes one file row read from the media store, as filled in by MediaManager.queryMediaFiles,
 * and derives display values from it. getCategory chooses between the stored list type and a type
 * resolved per file, getRelativeTime turns the modification time into a short age label, and
 * getMimeType maps the path's extension. Instances can be written through Java serialization.
 */
package com.brisarel.app.media2;

import com.brisarel.app.media.DateUtils;
import com.brisarel.app.storage3.FileTypeRegistry;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.NameUtils;
import com.brisarel.app.util.ResourceUtils;
import com.brisarel.app.utils.DateFormatter;
import com.brisarel.file.R;

import android.webkit.MimeTypeMap;

import java.io.Serializable;

public class MediaFile implements Serializable {
    /**
     * Type code of the list the file was queried under, copied from queryMediaFiles' type
     * argument; the store's own media type column goes to fileType instead.
     */
    public int mediaType;
    public long dateTaken;
    /**
     * Milliseconds, because queryMediaFiles scales the store's seconds by 1000; dateAdded keeps
     * the raw store value.
     */
    public long dateModified;
    public int fileType;
    public String bucketName;
    public String path;
    public long size;
    public String displayName;
    public long dateAdded;
    public int status;
    public boolean hidden;
    public boolean selected;
    public long id;

    public void setMediaType(int type) {
        mediaType = type;
    }

    public void setFileType(int type) {
        fileType = type;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDateAdded(long date) {
        dateAdded = date;
    }

    public int getStatus() {
        return status;
    }

    public long getDateModified() {
        return dateModified;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }

    /**
     * groupByDate compares this value between neighbouring files, so changing it changes where
     * sections split.
     */
    public int getCategory() {
        // For these list types the category is resolved from the file itself
        if (mediaType == 17
                || mediaType == 6
                || mediaType == 7) {
            return FileTypeRegistry.resolveTypeCode(bucketName, displayName, fileType);
        }
        return mediaType;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getPath() {
        return path;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public String getRelativeTime() {
        long now = System.currentTimeMillis();
        // Age in whole seconds; a dateModified in the future gives a negative value, which matches
        // no range below and falls through to the formatted date.
        long diff = (now - dateModified) / 1000;
        if (diff < 60 && diff >= 0) {
            return ResourceUtils.getString(R.string.O);
        } else if (diff >= 60 && diff < 3600) {
            // Example: modified 150 s ago gives 150 / 60 = 2 followed by the R.string.P text.
            return diff / 60 + ResourceUtils.getString(R.string.P);
        } else if (diff >= 3600 && diff < 24 * 3600) {
            return diff / 3600 + ResourceUtils.getString(R.string.J);
        } else if (diff >= 24 * 3600 && diff < 48 * 3600) {
            // Inside this 24 to 48 hour window diff / 3600 / 24 is always 1, e.g. 30 hours is
            // 108000 / 3600 / 24 = 1.
            return diff / 3600 / 24 + ResourceUtils.getString(R.string.g);
        }
        // Ages of 48 hours or more, and negative ages, show dateModified formatted with a decoded
        // pattern.
        return DateFormatter.format(dateModified, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** The row id in the media store; 0 for a file listed from its folder. */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The MIME type of the file's extension, or any type when the extension is unknown. */
    public String getMimeType() {
        // The extension is lowercased first, so a path ending in .JPG is looked up as jpg.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(NameUtils.getExtension(path).toLowerCase());
        return type != null ? type : "*/*";
    }
}

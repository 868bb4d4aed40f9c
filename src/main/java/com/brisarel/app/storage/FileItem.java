/*
 * Immutable value pairing a document with a display name and a byte size; equality and hashing
 * cover all three fields, so two items for the same document with different names are distinct.
 */
package com.brisarel.app.storage;

import androidx.documentfile.provider.DocumentFile;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

/**
 * 文件项
 *
 * @property file 文件
 * @property size 大小
 * @property name 名称
 */
public final class FileItem {
    public final DocumentFile file;
    public final long size;
    public final String name;

    public FileItem(DocumentFile file, String name, long size) {
        // Document and name are required and a null for either throws before assignment; size is
        // not checked, so any long value is accepted.
        Intrinsics.checkNotNullParameter(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.file = file;
        this.name = name;
        this.size = size;
    }

    public final DocumentFile getFile() {
        return this.file;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getName() {
        return this.name;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FileItem) {
                FileItem fileItem = (FileItem) o;
                if (!Intrinsics.areEqual(this.file, fileItem.file) || !Intrinsics.areEqual(this.name, fileItem.name) || this.size != fileItem.size) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Combines the file, name and size hashes with the usual 31 multiplier, in the same field
        // order that equals compares them.
        return (((this.file.hashCode() * 31) + this.name.hashCode()) * 31) + Long.hashCode(this.size);
    }

    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.file + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.size + ')';
    }
}

/*
 * Holds one piece of a file entry: a document, its byte count and the FileEntry it belongs to,
 * plus a human-readable size built on demand. FileEntry.addChunks creates these from scanned
 * entries and adds each chunk's size to the entry's total.
 */
package com.brisarel.app.storage;

import android.text.format.Formatter;

import androidx.documentfile.provider.DocumentFile;

import com.blankj.utilcode.util.Utils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.brisarel.app.text.StringDecoder;

/**
 * 文件分片
 *
 * @property file 文件实体
 * @property size 文件实体的大小
 * @property parent 文件信息
 */
public final class Chunk {
    public final DocumentFile file;
    public final long size;
    public final FileEntry parent;
    /**
     * Formatted size text, computed with the application context from size on first access and
     * cached from then on; size is final, so the cached text stays accurate.
     */
    public final Lazy sizeText;

    public Chunk(DocumentFile file, long size, FileEntry parent) {
        // File and parent are both required; a null for either throws before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.file = file;
        this.size = size;
        this.parent = parent;
        final class SizeTextInitializer extends Lambda<String> implements Function0<String> {
            public SizeTextInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                return Formatter.formatFileSize(Utils.getApp(), Chunk.this.getSize());
            }
        }
        this.sizeText = LazyKt.lazy(new SizeTextInitializer());
    }

    public final DocumentFile getFile() {
        return this.file;
    }

    public long getSize() {
        return this.size;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Chunk) {
                Chunk chunk = (Chunk) o;
                // Two chunks are equal only when file, size and parent all match.
                if (!Intrinsics.areEqual(this.file, chunk.file) || getSize() != chunk.getSize() || !Intrinsics.areEqual(this.parent, chunk.parent)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Hashes the parent by name only, which stays consistent with equals because equal parents
        // have equal names; e.g. with file hash h and size 10, the result is (h*31 + 10)*31 + the
        // name's hash.
        return (((this.file.hashCode() * 31) + Long.hashCode(getSize())) * 31) + this.parent.getName().hashCode();
    }

    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.file + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.parent.getName() + ')';
    }
}

/*
 * Describes one scanned file: its name, document, path, owning Group and a mutable list of chunks
 * whose sizes make up the entry's total. An entry is built with a supplied or empty chunk list.
 * addChunks then appends one Chunk per scanned ApkEntry and grows size by each chunk's size.
 * Group.addChild later adds the entry and its size to the group total. Equality covers every
 * field, including the chunk list and the group.
 */
package com.brisarel.app.storage;

import android.text.format.Formatter;

import androidx.documentfile.provider.DocumentFile;

import com.blankj.utilcode.util.Utils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.brisarel.app.scanner.ApkEntry;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.brisarel.app.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件信息
 *
 * @property name 文件名称
 * @property file 文件实体
 * @property group 文件类型信息
 * @property chunks 文件分片列表
 * @property size 文件实体的大小
 * @property path 文件路径
 */
public final class FileEntry {
    public final String name;
    public final DocumentFile file;
    public final Group group;
    public final List<Chunk> chunks;
    /**
     * Mutable because addChunks and setSize change it after construction; Group reads it only at
     * the moment the entry is added, so chunks should be added before that.
     */
    public long size;
    public final String path;
    /**
     * Formatted size, computed on first access from the size at that moment and then cached, so
     * later addChunks or setSize calls do not change it.
     */
    public final Lazy sizeText;

    public FileEntry(String name, DocumentFile file, Group group, List<Chunk> chunks, long size, String path) {
        // All five reference arguments must be non-null; each check fails fast before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(group, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(chunks, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.name = name;
        this.file = file;
        this.group = group;
        this.chunks = chunks;
        this.size = size;
        this.path = path;
        final class SizeTextInitializer extends Lambda<String> implements Function0<String> {
            public SizeTextInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                return Formatter.formatFileSize(Utils.getApp(), FileEntry.this.getSize());
            }
        }
        this.sizeText = LazyKt.lazy(new SizeTextInitializer());
    }

    public FileEntry(String name, DocumentFile file, Group group, List chunks, long size, String path, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 8 of mask replaces chunks with a new ArrayList and bit 16 replaces size with 0; e.g.
        // mask 24 yields an empty mutable list and size 0, while the other arguments pass through
        // unchanged. The marker is unused.
        this(name, file, group, (mask & 8) != 0 ? new ArrayList() : chunks, (mask & 16) != 0 ? 0 : size, path);
    }

    public final List<Chunk> getChunks() {
        return this.chunks;
    }

    public final void addChunks(List<ApkEntry> entries) {
        Intrinsics.checkNotNullParameter(entries, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each entry becomes a Chunk pointing back to this entry. For example, starting from size
        // 100, entries of 30 and 50 add two chunks and end at size 180; an empty list changes
        // nothing.
        for (ApkEntry entry : entries) {
            Chunk chunk = new Chunk(entry.getFile(), entry.getSize(), this);
            this.chunks.add(chunk);
            setSize(getSize() + chunk.getSize());
        }
    }

    public final DocumentFile getFile() {
        return this.file;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FileEntry) {
                FileEntry fileEntry = (FileEntry) o;
                if (!Intrinsics.areEqual(this.name, fileEntry.name) || !Intrinsics.areEqual(this.file, fileEntry.file) || !Intrinsics.areEqual(this.group, fileEntry.group) || !Intrinsics.areEqual(this.chunks, fileEntry.chunks) || getSize() != fileEntry.getSize() || !Intrinsics.areEqual(this.path, fileEntry.path)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return (((((((((this.name.hashCode() * 31) + this.file.hashCode()) * 31) + this.group.hashCode()) * 31) + this.chunks.hashCode()) * 31) + Long.hashCode(getSize())) * 31) + this.path.hashCode();
    }

    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.file + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.group.getKind() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.chunks.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSize() + ')';
    }
}

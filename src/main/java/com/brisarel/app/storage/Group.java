/*
 * Collects the file entries of one Category and keeps a running total of their sizes, with a
 * cached human-readable form of that total. Entries join through addChild, which skips chunkless
 * entries unless they are flagged as APKs, or through addChildren, which adds a batch together
 * with a caller-supplied length. Both paths increase totalSize, so the total is only as accurate
 * as the sizes passed in at the time of each call.
 */
package com.brisarel.app.storage;

import android.text.format.Formatter;

import com.blankj.utilcode.util.Utils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;
import com.brisarel.app.text.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组信息
 *
 * @property kind 类型
 * @property totalSize 总文件大小
 * @property children 子文件列表
 */
public final class Group {
    public final Category kind;
    public long totalSize;
    public final List<FileEntry> children;
    /**
     * Built from totalSize on first access and cached, so it reflects only the entries added
     * before that first read.
     */
    public final Lazy sizeText;

    public Group(Category kind, long totalSize, List<FileEntry> children) {
        Intrinsics.checkNotNullParameter(kind, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(children, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.kind = kind;
        this.totalSize = totalSize;
        this.children = children;
        final class SizeTextInitializer extends Lambda<String> implements Function0<String> {
            public SizeTextInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                return Formatter.formatFileSize(Utils.getApp(), Group.this.getTotalSize());
            }
        }
        this.sizeText = LazyKt.lazy(new SizeTextInitializer());
    }

    public Group(Category kind, long totalSize, List children, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask resets totalSize to 0 and bit 4 supplies a fresh ArrayList; e.g. mask 6
        // gives an empty group of the given kind with total 0.
        this(kind, (mask & 2) != 0 ? 0 : totalSize, (mask & 4) != 0 ? new ArrayList() : children);
    }

    public static /* synthetic */ void addChild$default(Group group, FileEntry fileEntry, boolean isApk, int mask, Object marker) {
        // Bit 2 marks the omitted isApk argument, which then defaults to false; the final argument
        // is ignored.
        if ((mask & 2) != 0) {
            isApk = false;
        }
        group.addChild(fileEntry, isApk);
    }

    public final List<FileEntry> getChildren() {
        return this.children;
    }

    /**
     * Adds every entry without filtering; len is added as given rather than summed from the
     * entries, so the caller must pass their combined size.
     */
    public final void addChildren(List<FileEntry> children, long len) {
        Intrinsics.checkNotNullParameter(children, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.children.addAll(children);
        setTotalSize(getTotalSize() + len);
    }

    public final void addChild(FileEntry data, boolean isApk) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Adds the entry when it has chunks, or when it has none but isApk is true. For example,
        // an entry with no chunks and isApk false is skipped and the total stays unchanged.
        if (!(data.getChunks().isEmpty() ^ true) ? isApk : true) {
            this.children.add(data);
            setTotalSize(getTotalSize() + data.getSize());
        }
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    public final Category getKind() {
        return this.kind;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Group) {
                Group group = (Group) o;
                if (!Intrinsics.areEqual(this.kind, group.kind) || getTotalSize() != group.getTotalSize() || !Intrinsics.areEqual(this.children, group.children)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        return (((this.kind.hashCode() * 31) + Long.hashCode(getTotalSize())) * 31) + this.children.hashCode();
    }

    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.kind + StringDecoder.decode(new byte[]{}, new byte[]{}) + getTotalSize() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.children.size() + ')';
    }
}

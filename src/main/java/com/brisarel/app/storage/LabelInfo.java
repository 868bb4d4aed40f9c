/*
 * Value holder for a label with a title, subtitle, path, count and selected flag. Title and
 * subtitle can be reassigned, while path, count and selection are fixed at construction. The
 * no-argument constructor yields an all-default instance through the mask constructor.
 */
package com.brisarel.app.storage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.brisarel.app.text.StringDecoder;

/**
 * 标签信息
 *
 * @property title 标题
 * @property subtitle 子标题
 * @property path 路径
 * @property count 数量
 * @property selected 是否选中
 */
public final class LabelInfo {
    public String title;
    public String subtitle;
    public final String path;
    public final int count;
    public final boolean selected;

    public LabelInfo() {
        // Mask 31 sets all five low bits, so every argument is replaced by its default: empty
        // strings, count 0 and not selected.
        this(null, null, null, 0, false, 31, null);
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LabelInfo) {
                LabelInfo labelInfo = (LabelInfo) o;
                if (!Intrinsics.areEqual(this.title, labelInfo.title) || !Intrinsics.areEqual(this.subtitle, labelInfo.subtitle) || !Intrinsics.areEqual(this.path, labelInfo.path) || this.count != labelInfo.count || this.selected != labelInfo.selected) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Folds title, subtitle, path and count with multiplier 31, then adds 1 when selected and
        // 0 otherwise.
        int hashCode = ((((((this.title.hashCode() * 31) + this.subtitle.hashCode()) * 31) + this.path.hashCode()) * 31) + Integer.hashCode(this.count)) * 31;
        int selectedHash = this.selected ? 1 : 0;
        return hashCode + (selectedHash != 0 ? 1 : selectedHash);
    }

    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.subtitle + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.path + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.selected + ')';
    }

    public LabelInfo(String title, String subtitle, String path, int count, boolean selected) {
        // Title, subtitle and path must be non-null; each is checked before any field is written.
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(subtitle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.title = title;
        this.subtitle = subtitle;
        this.path = path;
        this.count = count;
        this.selected = selected;
    }

    public LabelInfo(String title, String subtitle, String path, int count, boolean selected, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit picks the default for one argument in order: 1 title, 2 subtitle, 4 path,
        // 8 count, 16 selected. For example, mask 12 keeps the given title, subtitle and selection
        // but uses an empty path and count 0.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : subtitle, (mask & 4) != 0 ? "" : path, (mask & 8) != 0 ? 0 : count, (mask & 16) != 0 ? false : selected);
    }
}

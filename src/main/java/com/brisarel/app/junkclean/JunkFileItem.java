/*
 * Holds one chunk of a scanned file as a selectable leaf, with its own size and a reference back
 * to the JunkFile that owns it. Its checked flag is set in bulk by JunkFile.toggleSelection, and
 * the checked sizes are summed by JunkFile.selectedSize.
 */
package com.brisarel.app.junkclean;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.documentfile.provider.DocumentFile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

@StabilityInferred(parameters = 0)
public final class JunkFileItem
{
    public final DocumentFile file;
    public final long size;
    public boolean checked;
    public final JunkFile parent;
    /**
     * Both constructors set this to drawable bv. Apart from checked, it is the only field that can
     * change after construction.
     */
    public int iconRes;

    public JunkFileItem(DocumentFile file, long size, boolean checked, JunkFile parent) {
        Intrinsics.checkNotNullParameter(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.file = file;
        this.size = size;
        this.checked = checked;
        this.parent = parent;
        this.iconRes = R.drawable.bv;
    }

    /**
     * Bit 4 of mask forces checked to true. buildGroups passes 4 together with false, so every
     * item starts out checked.
     */
    public JunkFileItem(DocumentFile file, long size, boolean checked, JunkFile parent, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        this(file, size, (mask & 4) != 0 ? true : checked, parent);
    }

    public final DocumentFile getFile()
    {
        return file;
    }

    public final long getSize()
    {
        return size;
    }

    public final boolean isChecked()
    {
        return checked;
    }

    public final void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + file + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + parent.getName();
    }

    /**
     * Combines file, size, checked and parent with the factor 31. The parent takes part through
     * JunkFile.hashCode, and because checked takes part too, toggling an item changes its hash.
     */
    public int hashCode() {
        int result = this.file.hashCode();
        result = result * 31 + Long.hashCode(this.size);
        result = result * 31 + (this.checked ? 1 : 0);
        result = result * 31 + this.parent.hashCode();
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JunkFileItem)) return false;
        JunkFileItem otherItem = (JunkFileItem) other;
        if (!Intrinsics.areEqual(this.file, otherItem.file)) return false;
        if (this.size != otherItem.size) return false;
        if (this.checked != otherItem.checked) return false;
        // Two items are equal only when their parents are also equal.
        if (!Intrinsics.areEqual(this.parent, otherItem.parent)) return false;
        return true;
    }
}

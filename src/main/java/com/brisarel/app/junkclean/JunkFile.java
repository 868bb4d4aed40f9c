/*
 * Represents one scanned file as an expandable tree node that holds its chunk items, and keeps the
 * file's selection in step with theirs. Selection totals come from the checked children when there
 * are any, and from the file's own size when there are none. Equality and hashing cover every
 * field, including the mutable checked flag, so a node's hash changes when it is toggled.
 */
package com.brisarel.app.junkclean;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.documentfile.provider.DocumentFile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.mageapp.fileexplorer.production.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class JunkFile extends BaseExpandNode
{
    public final String name;
    public final DocumentFile file;
    public final SelectableGroup group;
    public final long size;
    public final String path;
    public boolean checked;
    /**
     * This list, not children, is what the tree library receives as the node's child nodes.
     * buildGroups leaves it null, while the chunk items live in children.
     */
    public final List<BaseNode> header;
    public final List<JunkFileItem> children;
    /**
     * Fixed at construction and used to choose the icon in getIconRes. Unlike the library's expand
     * state, it never changes after construction.
     */
    public final boolean expanded;

    @Override
    public List<BaseNode> getChildNode()
    {
        return header;
    }

    public JunkFile(String name, DocumentFile file, SelectableGroup group, long size, String path, boolean checked, List<BaseNode> header, List<JunkFileItem> children, boolean expanded) {
        super();
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(group, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(children, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.name = name;
        this.file = file;
        this.group = group;
        this.size = size;
        this.path = path;
        this.checked = checked;
        this.header = header;
        this.children = children;
        this.expanded = expanded;
    }

    /**
     * Bit 32 of mask forces checked to true, and bit 64 forces header to null; other bits have no
     * effect. So mask 96 always gives a checked node with no header.
     */
    public JunkFile(String name, DocumentFile file, SelectableGroup group, long size, String path, boolean checked, List header, List children, boolean expanded, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        this(name, file, group, size, path, (mask & 32) != 0 ? true : checked, (mask & 64) != 0 ? (List) null : header, children, expanded);
    }

    public final String getName()
    {
        return name;
    }

    public final DocumentFile getFile()
    {
        return file;
    }

    public final long getSize()
    {
        return size;
    }

    public final String getPath()
    {
        return path;
    }

    public final List<JunkFileItem> getChildren()
    {
        return children;
    }

    /**
     * With no children, the file's full size counts even when the file is unchecked. Otherwise
     * only checked items are added up: items of 100 and 250 bytes with only the second checked
     * give 250.
     */
    public final long selectedSize() {
        long sum = 0L;
        if (children.isEmpty())
            return size;

        Iterable source = children;
        Collection dest = new ArrayList();
        for (Object single : source) {
            if (((JunkFileItem) single).isChecked())
                dest.add(single);
        }

        for (Object item : dest) {
            sum += ((JunkFileItem) item).getSize();
        }

        return sum;

    }

    /**
     * Counts checked items only. A file with no children gives 0, whatever its own flag says.
     */
    public final int countSelected() {
        if (children.isEmpty()) return 0;
        Iterable source = children;
        Collection dest = new ArrayList();
        for (Object item : source) {
            if (((JunkFileItem) item).isChecked())
                dest.add(item);
        }

        return dest.size();
    }

    public final boolean isChecked()
    {
        return checked;
    }

    public final void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public final int getIconRes()
    {
        // Entries built last in their group have expanded set to true and get bw; every other
        // entry gets bv.
        return expanded ? R.drawable.bw : R.drawable.bv;
    }

    /**
     * Flips the file's flag, then sets every item to the new value, so a partly checked file
     * becomes fully checked or fully unchecked. Items that already hold that value are left as
     * they are.
     */
    public final void toggleSelection() {
        boolean newState = !checked;
        checked = newState;
        Iterable source = children;
        Collection destination = new ArrayList();

        for (Object item : source) {
            if (((JunkFileItem) item).isChecked() != newState)
                destination.add(item);
        }

        for (Object entry : (List)destination) {
            ((JunkFileItem) entry).setChecked(newState);
        }
    }

    public String toString() {
        List<BaseNode> items = getChildNode();
        // The item count comes from the header list and prints as null when there is no header.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + file + StringDecoder.decode(new byte[]{}, new byte[]{}) + group.getParent() + StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}) + (items != null ? Integer.valueOf(items.size()) : null) + ')';
    }

    /**
     * Combines each field with the factor 31 in declaration order, covering the same fields that
     * equals compares.
     */
    public int hashCode() {
        int result = name.hashCode();
        result = result * 31 + this.file.hashCode();
        result = result * 31 + this.group.hashCode();
        result = result * 31 + Long.hashCode(this.size);
        result = result * 31 + this.path.hashCode();
        result = result * 31 + (this.checked ? 1 : 0);
        result = result * 31 + (getChildNode() == null ? 0 : getChildNode().hashCode());
        result = result * 31 + this.children.hashCode();
        result = result * 31 + (this.expanded ? 1 : 0);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JunkFile)) return false;
        JunkFile otherNode = (JunkFile) other;
        if (!Intrinsics.areEqual(this.name, otherNode.name)) return false;
        if (!Intrinsics.areEqual(this.file, otherNode.file)) return false;
        if (!Intrinsics.areEqual(this.group, otherNode.group)) return false;
        if (this.size != otherNode.size) return false;
        if (!Intrinsics.areEqual(this.path, otherNode.path)) return false;
        if (this.checked != otherNode.checked) return false;
        if (!Intrinsics.areEqual(getChildNode(), otherNode.getChildNode())) return false;
        if (!Intrinsics.areEqual(this.children, otherNode.children)) return false;
        if (this.expanded != otherNode.expanded) return false;
        return true;
    }


}

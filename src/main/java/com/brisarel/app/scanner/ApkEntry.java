/*
 * Holds an immutable trio of a document file, a name and a long size, with value equality and
 * hashing over all three fields and a text form built from them.
 */
package com.brisarel.app.scanner;

import androidx.documentfile.provider.DocumentFile;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

public final class ApkEntry {
    public final DocumentFile file;
    public final String name;
    public final long size;

    /**
     * A null file or name throws here, so equals, hashCode and toString can use both fields
     * without null checks.
     */
    public ApkEntry(DocumentFile file, String name, long size) {
        Intrinsics.checkNotNullParameter(file, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.file = file;
        this.name = name;
        this.size = size;
    }

    public final DocumentFile getFile() {
        return this.file;
    }

    public final String getName() {
        return this.name;
    }

    public final long getSize() {
        return this.size;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof ApkEntry)) {
            return false;
        }
        ApkEntry other = (ApkEntry)that;
        if (!Intrinsics.areEqual(this.file, other.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        return this.size == other.size;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals so equal entries hash alike; for file hash 1, name
        // hash 2 and size 3 it gives (1*31+2)*31+3 = 1026, with int overflow wrapping silently.
        return (this.file.hashCode() * 31 + this.name.hashCode()) * 31 + Long.hashCode(this.size);
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.file + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.size + ")";
    }
}

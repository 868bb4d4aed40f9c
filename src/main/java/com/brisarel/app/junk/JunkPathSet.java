/*
 * Builds the set of strings for JunkScanner's lazy junkPaths delegate, which calls invoke once and
 * keeps the result. The LinkedHashSet keeps insertion order and collapses duplicates, so it holds
 * at most five entries.
 */
package com.brisarel.app.junk;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

import java.util.LinkedHashSet;
import java.util.Set;

public final class JunkPathSet extends Lambda<Set<String>> implements Function0<Set<String>> {
    public static final JunkPathSet INSTANCE = new JunkPathSet();

    public JunkPathSet() {
        super(0);
    }

    @Override
    public final Set<String> invoke() {
        Set<String> linkedHashSet = new LinkedHashSet<>();
        linkedHashSet.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        linkedHashSet.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        linkedHashSet.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        linkedHashSet.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        linkedHashSet.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return linkedHashSet;
    }
}

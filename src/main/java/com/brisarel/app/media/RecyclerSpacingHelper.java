package com.brisarel.app.media;

import androidx.recyclerview.widget.RecyclerView;

import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.strings.StringDecoder;
import com.grzegorzojdana.spacingitemdecoration.Spacing;
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration;

/**
 * Adds spacing between RecyclerView items through SpacingItemDecoration.
 */
public final class RecyclerSpacingHelper {

    public RecyclerSpacingHelper() {
    }

    public static final void addSpacing(RecyclerView recyclerView, int spacingDp) {
        Intrinsics.i(recyclerView, StringDecoder.a(new byte[]{}, new byte[]{}));
        recyclerView.addItemDecoration(new SpacingItemDecoration(new Spacing(0, spacingDp, null, null, 13, null)));
    }
}

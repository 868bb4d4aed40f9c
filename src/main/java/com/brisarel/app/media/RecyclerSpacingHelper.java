/*
 * Adds item spacing to a RecyclerView through SpacingItemDecoration; each call adds another
 * decoration.
 */
package com.brisarel.app.media;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;
import com.grzegorzojdana.spacingitemdecoration.Spacing;
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration;

/**
 * Adds spacing between RecyclerView items through SpacingItemDecoration.
 */
public final class RecyclerSpacingHelper {

    public RecyclerSpacingHelper() {
    }

    public static final void addSpacing(RecyclerView recyclerView, int spacingDp) {
        Intrinsics.checkNotNullParameter(recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The Kotlin default mask 13 marks the first, third and fourth parameters as defaulted, so
        // only spacingDp, the second argument, is applied, with no unit conversion here.
        recyclerView.addItemDecoration(new SpacingItemDecoration(new Spacing(0, spacingDp, null, null, 13, null)));
    }
}

/*
 * Inflates a layout resource into a view, using a given parent only for layout parameters.
 */
package com.brisarel.app.viewext;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.brisarel.app.internal.Intrinsics;

public final class ViewInflaters {
	public static final View inflateView(ViewGroup viewGroup, @LayoutRes int layoutResId) {
		Intrinsics.checkNotNullParameter(viewGroup, "<this>");
		// attachToRoot is false, so the new view is returned without being added to viewGroup; the
		// caller must add it.
		View inflate = LayoutInflater.from(viewGroup.getContext())
		                             .inflate(layoutResId, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(inflate, "from(this.context).infla\u2026layoutResId, this, false)");
		return inflate;
	}
}

/*
 * Sets a selection indicator image on an image view. setArrowIcon picks one of two images from a
 * boolean, and setStateIcon picks one of three from an ArrowState value (checked, partial,
 * unchecked). ChildItemProvider feeds the first with a file's checked flag, and GroupItemProvider
 * feeds the second with a group's selection state.
 */
package com.brisarel.app.cacheclean.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.junkclean.ArrowState;
import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class ArrowIconBinder {

    public static final void setArrowIcon(AppCompatImageView appCompatImageView, boolean isExpanded) {
        Intrinsics.checkNotNullParameter(appCompatImageView, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (isExpanded) {
            appCompatImageView.setImageResource(R.drawable.dm);  // 已选中状态
        } else {
            appCompatImageView.setImageResource(2131231052);  // 未选中状态
        }
    }

    public static final void setStateIcon(AppCompatImageView appCompatImageView, ArrowState state) {
        Intrinsics.checkNotNullParameter(appCompatImageView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(new byte[]{}, new byte[]{}));

        int iconResId;
        switch (state) {
            case CHECKED:
                iconResId = R.drawable.dm;  // 已选中状态
                break;
            case PARTIAL:
                iconResId = R.drawable.dn;  // 部分选中状态
                break;
            case UNCHECKED:
                iconResId = 2131231052;  // 未选中状态
                break;
            // Any ArrowState value other than the three listed returns without calling
            // setImageResource, so the view keeps whatever image it showed before.
            default:
                return;
        }

        // 设置对应的 drawable
        appCompatImageView.setImageResource(iconResId);
    }
}

/*
 * Inflates a panel layout with a RecyclerView, two text views, an icon and an inner
 * ConstraintLayout, and keeps each in a final field for the caller. Every inflate path goes
 * through bind, which resolves the five ids in a fixed order and throws with the name of the first
 * one it cannot find. getRoot returns the LinearLayout root for the caller to add to a container.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class ListPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * Only the view is resolved here; no adapter or layout manager is set in this class, so the
     * caller must supply both before any items appear.
     */
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    public ListPanelBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
            @NonNull ImageView iconImage, @NonNull RecyclerView recyclerList,
            @NonNull TextView subtitleText, @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.recyclerList = recyclerList;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach set to false keeps the inflated root as the return value while parent's layout
        // parameters still apply; the addView below needs parent non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.bd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListPanelBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order R.id.cq, R.id.hb, R.id.mq, title, topPanel, and id keeps
        // the last one tried, so a break reports the first missing child; e.g. a layout with no
        // R.id.mq child stops at the third step and never checks title or topPanel.
        missingId: {
            id = R.id.cq;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.hb;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.mq;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            // This id and the next come from library R classes rather than the app's own, yet are
            // searched the same way among rootView's descendants.
            id = androidx.media.R.id.title;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = com.google.android.material.R.id.topPanel;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // rootView has to be a LinearLayout, otherwise this cast throws ClassCastException.
            return new ListPanelBinding((LinearLayout) rootView, titleText, iconImage, recyclerList,
                    subtitleText, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failing id's resource name is appended to the end of the message.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

}

/*
 * Inflates a header layout and resolves six child views, among them a nested LinearLayout, a
 * ConstraintLayout panel and three text views, into final fields. Two of the ids come from library
 * R classes, androidx.media and Material, and the rest from the app's R class; bind checks them in
 * declaration order and stops at the first absent one. inflate ends in bind, so a layout missing
 * any of these views fails right at inflation.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class ListHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Found under R.id.cq as a child, distinct from rootLayout, which is the inflated root itself.
     */
    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final TextView footerText;

    public ListHeaderBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout headerLayout,
            @NonNull ImageView iconImage, @NonNull TextView titleText,
            @NonNull ConstraintLayout panelLayout, @NonNull AppCompatTextView actionText,
            @NonNull TextView footerText) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.panelLayout = panelLayout;
        this.actionText = actionText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields the layout root with parent-derived
        // layout parameters; the later addView then needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.be, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Because id is reassigned before each lookup, the error path reports whichever id failed
        // first; if R.id.cq and R.id.hb resolve but no child carries the library id title, id
        // holds that title id at the break and the three later ids are not searched.
        missingId: {
            id = R.id.cq;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.hb;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The id comes from a library's R class, so the layout must give the view that same id
            // for this lookup to succeed.
            id = androidx.media.R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.google.android.material.R.id.topPanel;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.qu;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.qw;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The cast demands a LinearLayout root; another root type throws ClassCastException.
            return new ListHeaderBinding((LinearLayout) rootView, headerLayout, iconImage,
                    titleText, panelLayout, actionText, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the failing id into its full name, which is appended to the end of
        // the message.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

}

/*
 * Inflates one layout and resolves eight of its child views, a title, an icon, an inner
 * LinearLayout and five labels, into final fields set once by the constructor. Both inflate
 * overloads end in bind, which runs the lookups in a fixed order and either builds the binding or
 * throws naming the first absent view. getRoot hands back the top-level LinearLayout so the caller
 * can place the whole panel.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    /**
     * This inner LinearLayout is a separate child found by its own id, not the root held in
     * rootLayout.
     */
    @NonNull
    public final LinearLayout detailLayout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    public DetailPanelBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
            @NonNull ImageView iconImage, @NonNull LinearLayout detailLayout,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull TextView labelFour, @NonNull TextView labelFive) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.detailLayout = detailLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout parameters are generated for the root, and the view comes back
        // detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout parameters; attachment
        // happens by hand afterwards, so a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared error path, and because id is
        // reassigned before each search it names the view that failed. For example, if R.id.h4 is
        // absent, id still holds R.id.h4 at the break and none of the six later ids is searched.
        missingId: {
            id = R.id.bo;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.h4;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.h5;
            // The local's declared type drives the generic lookup's cast, so a view with this id
            // of an incompatible class throws ClassCastException here instead of giving null.
            LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailLayout == null) {
                break missingId;
            }

            id = R.id.i4;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.qv;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.ri;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.s8;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.s9;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout, or this cast throws.
            return new DetailPanelBinding((LinearLayout) rootView, titleText, iconImage,
                    detailLayout, labelOne, labelTwo, labelThree, labelFour, labelFive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the full resource name of the missing id, so the log shows which
        // view the layout lacks.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

}

/*
 * Inflates one row layout holding two images and two texts and keeps typed handles to them in
 * final fields. inflate delegates to bind, which finds each child by id in a set order and builds
 * the binding only when all four exist, otherwise it throws. getRoot exposes the
 * LinearLayoutCompat root for adding the row to a container.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public ImageTextRowBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
            @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the row comes back detached and the caller
        // decides where to add it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which is what bind expects; parent only lends its layout parameters here.
        View root = inflater.inflate(R.layout.ae, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its search, so on a break id identifies the first child not
        // found; for instance, if R.id.bu and R.id.d8 exist but R.id.l0 does not, the message
        // names R.id.l0 and R.id.nz is not looked up.
        missingId: {
            id = R.id.bu;
            AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.d8;
            AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.l0;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.nz;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayoutCompat; bind called on another
            // view type throws ClassCastException here.
            return new ImageTextRowBinding((LinearLayoutCompat) rootView, firstImage, secondImage,
                    firstText, secondText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName supplies the package-qualified name of the missing id, which is appended
        // to the end of the message.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

}

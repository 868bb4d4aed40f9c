/*
 * Inflates one layout resource and resolves three of its child views, two texts and an icon, into
 * final fields so callers get typed references without searching again. Both inflate overloads end
 * in bind, which can also be called on a view inflated elsewhere. The fields are set once by the
 * constructor and stay tied to those views.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class ConstraintRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final AppCompatImageView iconImage;

    public ConstraintRowBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull AppCompatImageView iconImage) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ConstraintRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout parameters from
        // parent yet return the layout's own root, which bind needs; attaching is done by hand
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.ag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it holds the first id not found; e.g.
        // with R.id.dl found and R.id.e7 missing, the block stops there and R.id.hb is never
        // searched.
        int id;
        missingId: {
            id = R.id.dl;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.e7;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.hb;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new ConstraintRowBinding((ConstraintLayout) rootView, firstText, secondText, iconImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name of the id that failed.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }

}

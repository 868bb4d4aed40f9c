/*
 * Binds a ConstraintLayout screen made of an animation view, a list and a toolbar, with no nested
 * bindings. inflate builds the tree and passes it to bind, which checks the three ids in order. If
 * one is missing, bind throws a NullPointerException naming the first missing id.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class ProgressListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView icon;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the given views as they are, with no lookup or check. A direct call therefore never
     * raises the missing-id error.
     */
    public ProgressListBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull LottieAnimationView icon, @NonNull RecyclerView listView,
                                 @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.icon = icon;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // A parent, when given, is used only for layout params here. The explicit addView below
        // needs it to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.a7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressListBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with id holding that child's id.
        int id;
        missingId: {
            id = R.id.j8;
            // The order R.id.j8, R.id.mq, R.id.qf decides which id is reported when several are
            // missing.
            LottieAnimationView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.mq;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.qf;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast happens only after all three children were found.
            return new ProgressListBinding((ConstraintLayout) rootView, icon, listView, toolbar);
        }
        // The message is a decoded prefix followed by the full resource name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}

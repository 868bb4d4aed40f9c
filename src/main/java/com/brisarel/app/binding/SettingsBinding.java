/*
 * Binds a ConstraintLayout screen holding two inner ConstraintLayouts, a guideline, three
 * sub-layouts wrapped in nested bindings, an animation view and a toolbar. inflate builds the tree
 * and passes it to bind. bind looks the eight children up in a fixed order and throws a
 * NullPointerException naming the first absent id. Lookup ids come from two R classes: the bare R
 * imported here is the Material library's, while the app's R is written out in full.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brisarel.app.text.StringDecoder;
import com.google.android.material.R;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Child found under the Material library's R.id.content.
     */
    @NonNull
    public final ConstraintLayout constraintContainer;

    /**
     * Found under the Material library's R.id.guideline.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ListItemBinding layoutContainer;

    @NonNull
    public final ButtonLayoutBinding layoutHeader;

    @NonNull
    public final ItemRowBinding layoutTail;

    @NonNull
    public final LottieAnimationView progressAnimation;

    /**
     * A child ConstraintLayout found under the app's R.id.j7. It is separate from rootView, which
     * is what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Toolbar toolbar;

    public SettingsBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout constraintContainer, @NonNull Guideline guideline,
                             @NonNull ListItemBinding layoutContainer,
                             @NonNull ButtonLayoutBinding layoutHeader,
                             @NonNull ItemRowBinding layoutTail,
                             @NonNull LottieAnimationView progressAnimation,
                             @NonNull ConstraintLayout root, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.constraintContainer = constraintContainer;
        this.guideline = guideline;
        this.layoutContainer = layoutContainer;
        this.layoutHeader = layoutHeader;
        this.layoutTail = layoutTail;
        this.progressAnimation = progressAnimation;
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // The layout id is written with the app's full R, because the bare R in this file refers
        // to the Material library.
        View root = inflater.inflate(com.mageapp.fileexplorer.production.R.layout.a6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with id holding that child's id.
        int id;
        missingId: {
            // This id and the guideline id below resolve through the Material R import, not
            // through the app's R.
            id = R.id.content;
            ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
            if (constraintContainer == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = com.mageapp.fileexplorer.production.R.id.hx;
            // From here on the ids come from the app's R class.
            View layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }
            // Each sub-layout is wrapped in its nested binding as soon as it is found, before the
            // next id is checked.
            ListItemBinding binding_layoutContainer = ListItemBinding.bind(layoutContainer);

            id = com.mageapp.fileexplorer.production.R.id.hy;
            View layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            ButtonLayoutBinding binding_layoutHeader = ButtonLayoutBinding.bind(layoutHeader);

            id = com.mageapp.fileexplorer.production.R.id.i1;
            View layoutTail = ViewBindings.findChildViewById(rootView, id);
            if (layoutTail == null) {
                break missingId;
            }
            ItemRowBinding binding_layoutTail = ItemRowBinding.bind(layoutTail);

            id = com.mageapp.fileexplorer.production.R.id.j6;
            LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
            if (progressAnimation == null) {
                break missingId;
            }

            id = com.mageapp.fileexplorer.production.R.id.j7;
            ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = com.mageapp.fileexplorer.production.R.id.qf;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Three ConstraintLayout values go in here: rootView first, constraintContainer second
            // and root eighth. A swap among them would still compile.
            return new SettingsBinding((ConstraintLayout) rootView, constraintContainer, guideline,
                    binding_layoutContainer, binding_layoutHeader, binding_layoutTail, progressAnimation,
                    root, toolbar);
        }
        // Example: if R.id.content and the guideline are present but the app's R.id.hx is missing,
        // the message ends in that id's resource name. The later ids are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException message is a decoded prefix followed by the resource name.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}

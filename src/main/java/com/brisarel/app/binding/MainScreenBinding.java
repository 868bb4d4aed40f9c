/*
 * Holds typed references to a ConstraintLayout screen with eleven children. These are a button,
 * two animation views, content and scroll containers, two guidelines, a row wrapped in a nested
 * binding, a list, a progress container and a toolbar. bind resolves them in a fixed order and
 * builds the binding only when all of them are present. Otherwise it throws a NullPointerException
 * whose message ends with the resource name of the first absent id. Both inflate methods end in
 * bind, so a freshly inflated view is checked the same way as one passed in directly.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LottieAnimationView buttonProgressAnimation;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NestedScrollView contentScrollView;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineTop;

    /**
     * Nested binding for the row found under R.id.i0. That row's own views are reached through
     * this binding, not through fields of this class.
     */
    @NonNull
    public final ConstraintRowBinding headerRow;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LottieAnimationView progressAnimation;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final Toolbar toolbar;

    public MainScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
                               @NonNull LottieAnimationView buttonProgressAnimation,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull NestedScrollView contentScrollView,
                               @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
                               @NonNull ConstraintRowBinding headerRow,
                               @NonNull RecyclerView listView,
                               @NonNull LottieAnimationView progressAnimation,
                               @NonNull ConstraintLayout progressLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.buttonProgressAnimation = buttonProgressAnimation;
        this.contentLayout = contentLayout;
        this.contentScrollView = contentScrollView;
        this.guidelineBottom = guidelineBottom;
        this.guidelineTop = guidelineTop;
        this.headerRow = headerRow;
        this.listView = listView;
        this.progressAnimation = progressAnimation;
        this.progressLayout = progressLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching happens in the
        // addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.a3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with id holding that child's id.
        int id;
        missingId: {
            id = R.id.dk;
            // Leaf views such as this button are stored as found, with no wrapper binding.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.dm;
            LottieAnimationView buttonProgressAnimation = ViewBindings.findChildViewById(rootView, id);
            if (buttonProgressAnimation == null) {
                break missingId;
            }

            id = R.id.dn;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.e3;
            NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (contentScrollView == null) {
                break missingId;
            }

            // This id comes from the Material library's R class, not the app's. The lookup finds
            // the view only if the layout gives it that library id.
            id = com.google.android.material.R.id.guideline;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.gq;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.i0;
            // Kept as a plain View because only the nested binding built from it is stored.
            View headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }
            // The nested binding is built right away, before the remaining ids are checked.
            ConstraintRowBinding binding_headerRow = ConstraintRowBinding.bind(headerRow);

            id = R.id.mq;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.n6;
            LottieAnimationView progressAnimation = ViewBindings.findChildViewById(rootView, id);
            if (progressAnimation == null) {
                break missingId;
            }

            id = R.id.n7;
            ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.qf;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. The two Guidelines share a
            // type, and so do the two animation views and the two inner ConstraintLayouts, so a
            // swap among them would still compile.
            return new MainScreenBinding((ConstraintLayout) rootView, button, buttonProgressAnimation,
                    contentLayout, contentScrollView, guidelineBottom, guidelineTop, binding_headerRow,
                    listView, progressAnimation, progressLayout, toolbar);
        }
        // Example: if R.id.dk is found but R.id.dm is not, id still holds R.id.dm here. Its
        // resource name then ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}

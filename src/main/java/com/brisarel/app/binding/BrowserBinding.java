/*
 * Wraps one inflated ConstraintLayout in typed references to its seven child views, three of which
 * are themselves wrapped in nested bindings. Both inflate methods end in bind, which looks each
 * child up by id in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find. The constructor only stores the references it is given and checks nothing, so a binding
 * built directly skips the missing-id error.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class BrowserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ContentRowBinding layoutBody;

    @NonNull
    public final ProgressItemBinding layoutContainer;

    @NonNull
    public final PanelBinding layoutHeader;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ConstraintLayout trailingLayout;

    public BrowserBinding(@NonNull ConstraintLayout rootView, @NonNull ContentRowBinding layoutBody,
                            @NonNull ProgressItemBinding layoutContainer, @NonNull PanelBinding layoutHeader,
                            @NonNull RecyclerView listView, @NonNull AppCompatImageView logoImage,
                            @NonNull Toolbar toolbar, @NonNull ConstraintLayout trailingLayout) {
        this.rootView = rootView;
        this.layoutBody = layoutBody;
        this.layoutContainer = layoutContainer;
        this.layoutHeader = layoutHeader;
        this.listView = listView;
        this.logoImage = logoImage;
        this.toolbar = toolbar;
        this.trailingLayout = trailingLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrowserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // The parent is passed while attaching is refused, so the inflater can build layout params
        // from the parent; attaching is left to the explicit addView below. When attachToParent is
        // true the parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.a5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root in both branches, so a layout that lacks any expected id
        // throws here before the caller gets a binding.
        return bind(root);
    }

    @NonNull
    public static BrowserBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with id holding that child's id.
        int id;
        missingId: {
            id = R.id.hu;
            // findChildViewById searches the root's descendants, not the root itself. A found
            // child is wrapped in its nested binding before the next id is tried.
            View layoutBody = ViewBindings.findChildViewById(rootView, id);
            if (layoutBody == null) {
                break missingId;
            }
            ContentRowBinding binding_layoutBody = ContentRowBinding.bind(layoutBody);

            id = R.id.hv;
            View layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }
            ProgressItemBinding binding_layoutContainer = ProgressItemBinding.bind(layoutContainer);

            id = R.id.hz;
            View layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            PanelBinding binding_layoutHeader = PanelBinding.bind(layoutHeader);

            id = R.id.mq;
            // The view's class is not checked beyond the assignment. A view of another type under
            // this id fails with a ClassCastException, not with the missing-id error.
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.nr;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.qf;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.qi;
            ConstraintLayout trailingLayout = ViewBindings.findChildViewById(rootView, id);
            if (trailingLayout == null) {
                break missingId;
            }

            // The root is cast only after every child has been found. A root that is not a
            // ConstraintLayout therefore fails with a ClassCastException, not with the missing-id
            // error.
            return new BrowserBinding((ConstraintLayout) rootView, binding_layoutBody, binding_layoutContainer,
                    binding_layoutHeader, listView, logoImage, toolbar, trailingLayout);
        }
        // Checks run in declaration order, so if both R.id.mq and R.id.qf are absent, only R.id.mq
        // is reported. getResourceName turns the int id into its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a decoded prefix followed by that resource name.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}

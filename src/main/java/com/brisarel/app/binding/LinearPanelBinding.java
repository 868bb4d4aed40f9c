/*
 * Gives typed access to a LinearLayout root holding three nested sub-layouts and a toolbar.
 * inflate builds the view tree and hands it to bind. bind resolves the children by id in order and
 * wraps the three sub-layouts in their own binding classes. If an id is absent, it throws a
 * NullPointerException carrying the resource name of the first missing one.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class LinearPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ListPanelBinding headerLayout;

    @NonNull
    public final ListHeaderBinding layoutRow;

    @NonNull
    public final ProgressDialogBinding progressLayout;

    @NonNull
    public final Toolbar toolbar;

    public LinearPanelBinding(@NonNull LinearLayout rootView,
                                @NonNull ListPanelBinding headerLayout,
                                @NonNull ListHeaderBinding layoutRow,
                                @NonNull ProgressDialogBinding progressLayout,
                                @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.layoutRow = layoutRow;
        this.progressLayout = progressLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // Attaching is done separately by addView, so the inflater is told not to attach even when
        // a parent is given. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.a_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearPanelBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with id holding that child's id.
        int id;
        missingId: {
            id = R.id.ir;
            // The lookup order is R.id.ir, R.id.n1, R.id.n8, then R.id.qf. The first absent id
            // decides what is reported, and later ids are never looked up.
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            ListPanelBinding binding_headerLayout = ListPanelBinding.bind(headerLayout);

            id = R.id.n1;
            View layoutRow = ViewBindings.findChildViewById(rootView, id);
            if (layoutRow == null) {
                break missingId;
            }
            ListHeaderBinding binding_layoutRow = ListHeaderBinding.bind(layoutRow);

            id = R.id.n8;
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            ProgressDialogBinding binding_progressLayout = ProgressDialogBinding.bind(progressLayout);

            id = R.id.qf;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast to LinearLayout is reached only once all four children exist.
            return new LinearPanelBinding((LinearLayout) rootView, binding_headerLayout, binding_layoutRow,
                    binding_progressLayout, toolbar);
        }
        // If R.id.n8 is missing, the message is the decoded prefix followed by that id's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}

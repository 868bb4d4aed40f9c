package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

/**
 * A view binding class for the {@code R.layout.e7} layout.
 * <p>
 * This class contains references to the views defined in the XML layout file.
 * </p>
 */
public final class ItemRowBinding implements ViewBinding {

    /**
     * The root layout of the binding.
     */
    @NonNull public final ConstraintLayout root;

    /**
     * The text view bound to this layout.
     * This reference allows interaction with the text view via the binding class.
     */
    @NonNull public final TextView label;

    /**
     * The image view bound to this layout.
     * This reference allows interaction with the image view via the binding class.
     */
    @NonNull public final AppCompatImageView icon;

    /**
     * The linear layout bound to this binding.
     */
    @NonNull public final LinearLayoutCompat container;

    /**
     * Constructor for {@link ItemRowBinding}.
     * Initializes the binding with the root layout, text view, image view, and container.
     *
     * @param rootView The root view of the layout.
     * @param labelView The text view for the label.
     * @param iconView The image view for the icon.
     * @param containerView The container layout.
     */
    public ItemRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView labelView,
            @NonNull AppCompatImageView iconView,
            @NonNull LinearLayoutCompat containerView) {
        this.root = rootView;
        this.label = labelView;
        this.icon = iconView;
        this.container = containerView;
    }

    /**
     * Returns the root view of the binding.
     *
     * @return The root layout of the binding.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates the layout using the provided {@link LayoutInflater}.
     *
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @return A new instance of {@link ItemRowBinding}.
     */
    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout from XML and optionally attaches it to a parent.
     *
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @param parent The parent view to attach the inflated layout to.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of {@link ItemRowBinding}.
     */
    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.e7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout's views to a {@link View} and returns a new instance.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@link ItemRowBinding}.
     */
    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView) {
        int id;


        id = R.id.q7;
        TextView labelView = ViewBindings.findChildViewById(rootView, id);
        if (labelView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
        }

        // Bind the AppCompatImageView.
        id = R.id.q_;
        AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
        if (iconView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
        }

        // Bind the LinearLayoutCompat.
        id = R.id.qa;
        LinearLayoutCompat containerView = ViewBindings.findChildViewById(rootView, id);
        if (containerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
        }

        return new ItemRowBinding((ConstraintLayout) rootView, labelView, iconView, containerView);
    }
}

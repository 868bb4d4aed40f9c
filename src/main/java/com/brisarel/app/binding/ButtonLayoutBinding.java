package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

/**
 * A view binding class for the {@code R.layout.e6} layout.
 * <p>
 * This class contains references to the views defined in the XML layout file.
 * </p>
 */
public final class ButtonLayoutBinding implements ViewBinding {

    /**
     * The root layout of the binding.
     */
    @NonNull public final ConstraintLayout root;

    /**
     * The button bound to this layout.
     * This reference allows interaction with the button via the binding class.
     */
    @NonNull public final Button button;

    /**
     * Constructor for {@link ButtonLayoutBinding}.
     * Initializes the binding with the root layout and button reference.
     *
     * @param rootView The root view of the layout.
     * @param buttonView The button view in the layout.
     */
    public ButtonLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonView) {
        this.root = rootView;
        this.button = buttonView;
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
     * @return A new instance of {@link ButtonLayoutBinding}.
     */
    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout from XML and optionally attaches it to a parent.
     *
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @param parent The parent view to attach the inflated layout to.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of {@link ButtonLayoutBinding}.
     */
    @NonNull
    public static ButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.e6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout's views to a {@link View} and returns a new instance.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of {@link ButtonLayoutBinding}.
     */
    @NonNull
    public static ButtonLayoutBinding bind(@NonNull View rootView) {
        int id;


        id = R.id.cv;
        Button buttonView = ViewBindings.findChildViewById(rootView, id);
        if (buttonView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
        }

        return new ButtonLayoutBinding((ConstraintLayout) rootView, buttonView);
    }
}

/*
 * Binds a ConstraintLayout screen that pairs a bottom navigation bar with a ViewPager2. inflate
 * builds the view tree and passes it to bind, which looks up the two children in order. bind
 * either returns a binding holding them or throws a NullPointerException ending in the resource
 * name of the missing one.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brisarel.app.text.StringDecoder;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mageapp.fileexplorer.production.R;

public final class PagerNavBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final ViewPager2 viewPager;

    public PagerNavBinding(@NonNull ConstraintLayout rootView,
                             @NonNull BottomNavigationView bottomNavigation,
                             @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagerNavBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagerNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // Attaching is refused here and done by addView below, which requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.a8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerNavBinding bind(@NonNull View rootView) {
        // A missing child leaves the block with id holding that child's id.
        int id;
        missingId: {
            // The navigation bar is checked first, so if both children are absent the error names
            // R.id.cc.
            id = R.id.cc;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.rw;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both children are found.
            return new PagerNavBinding((ConstraintLayout) rootView, bottomNavigation, viewPager);
        }
        // getResourceName resolves the id to its full resource name. It throws
        // Resources.NotFoundException if the root's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}

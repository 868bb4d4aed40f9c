/*
 * Binds layout e5 to a holder with a ConstraintLayout root, a header ConstraintLayout with title
 * and subtitle text views, and a RecyclerView. bind searches all descendants of the root, so each
 * child is found at any nesting depth, for instance inside the header. It looks the four ids up in
 * a fixed order and throws an exception naming the first one absent. inflate builds the tree and
 * passes its root to bind.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final RecyclerView recyclerView;

  public ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerTitle, @NonNull TextView headerSubtitle,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned with no parent, so no layout params are derived for it and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.e5, parent, false);
    // Attaching is a separate step so the return value is always the inflated root. This path
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.c8;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.c9;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.c_;
      TextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = R.id.mq;
      // The RecyclerView is stored as found. Nothing here sets an adapter or layout manager.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type surfaces as
      // ClassCastException.
      return new ListItemBinding((ConstraintLayout) rootView, headerLayout, headerTitle,
          headerSubtitle, recyclerView);
    }
    // For example, if c9 is missing, c8 was found, the message names c9, and c_ and mq are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}

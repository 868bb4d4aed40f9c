/*
 * Wraps the views of layout bi in a typed holder: inflate builds the view tree, bind looks up five
 * child views by id, and the constructor keeps them, with the root, in final fields. The lookups
 * run in a fixed order and stop at the first absent view. That view is reported by its resource
 * name in a NullPointerException. getRoot returns the same ConstraintLayout that bind received, so
 * callers attach or display that exact view.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.google.android.material.R;

public final class BarrierItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatTextView mbarrierDesc;

  @NonNull
  public final AppCompatImageView mbarrierIcon;

  @NonNull
  public final AppCompatTextView title;

  public BarrierItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView labelText, @NonNull AppCompatTextView mbarrierDesc,
      @NonNull AppCompatImageView mbarrierIcon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.labelText = labelText;
    this.mbarrierDesc = mbarrierDesc;
    this.mbarrierIcon = mbarrierIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrierItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, so its XML width and height
    // are not applied until a caller supplies params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. attachToRoot stays
    // false so that inflate returns the layout root itself, not the parent, and bind always
    // receives that root.
    View root = inflater.inflate(com.mageapp.fileexplorer.production.R.layout.bi, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrierItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView and skips rootView itself.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.mageapp.fileexplorer.production.R.id.cv;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = com.mageapp.fileexplorer.production.R.id.mbarrier_desc;
      AppCompatTextView mbarrierDesc = ViewBindings.findChildViewById(rootView, id);
      if (mbarrierDesc == null) {
        break missingId;
      }

      id = com.mageapp.fileexplorer.production.R.id.mbarrier_icon;
      AppCompatImageView mbarrierIcon = ViewBindings.findChildViewById(rootView, id);
      if (mbarrierIcon == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the named-id error.
      return new BarrierItemBinding((ConstraintLayout) rootView, barrier, labelText, mbarrierDesc,
          mbarrierIcon, title);
    }
    // getResourceName yields the full package:type/entry name. For an id missing from the
    // resources it throws Resources.NotFoundException before the throw below is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}

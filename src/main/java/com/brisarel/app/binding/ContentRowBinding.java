/*
 * Binds layout e0 to a holder with a ConstraintLayout root and two LinearLayout children, image
 * and contentLayout. inflate builds the tree and always hands its root to bind. bind looks the two
 * children up in order and then either constructs the holder or throws an exception naming the
 * first id it could not find.
 */
package com.brisarel.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.google.android.material.R;

public final class ContentRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout image;

  @NonNull
  public final LinearLayout contentLayout;

  public ContentRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout image,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.image = image;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so this returns the layout root
    // rather than the parent, and the parent only supplies layout params.
    View root = inflater.inflate(com.mageapp.fileexplorer.production.R.layout.e0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentRowBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      LinearLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.mageapp.fileexplorer.production.R.id.rs;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. A root of another type fails here with
      // ClassCastException.
      return new ContentRowBinding((ConstraintLayout) rootView, image, contentLayout);
    }
    // id is the last one assigned. If image is absent, the message names R.id.image and rs is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}

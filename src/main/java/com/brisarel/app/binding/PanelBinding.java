/*
 * Binds layout e1 to a holder for a ConstraintLayout root holding an image, two nested
 * ConstraintLayouts, a LinearLayoutCompat, a RecyclerView and three text views. bind performs
 * eight lookups in a fixed order under the root and builds the holder only when all succeed. If
 * one fails, it throws an exception naming that id and leaves the later ids unchecked. inflate
 * creates the tree and sends its root through bind, so both paths apply the same checks.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

public final class PanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final TextView captionView;

  public PanelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayoutCompat linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView labelView, @NonNull TextView text,
      @NonNull ConstraintLayout secondaryLayout, @NonNull TextView captionView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.labelView = labelView;
    this.text = text;
    this.secondaryLayout = secondaryLayout;
    this.captionView = captionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false in every case, so the returned view is the layout root. The parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.e1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since this step only runs when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the first missing view.
    int id;
    // The lookups run h2, ml, mm, mn, mo, text, qj, rv. If qj is absent, the first six are found,
    // id holds qj when the block is left, and rv is never looked up.
    missingId: {
      id = R.id.h2;
      // A view under this id of another type fails with ClassCastException at this assignment
      // rather than through the missing-id path.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ml;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mm;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mn;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mo;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = androidx.media.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.qj;
      ConstraintLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight children are found.
      return new PanelBinding((ConstraintLayout) rootView, imageView, contentLayout, linearLayout,
          recyclerView, labelView, text, secondaryLayout, captionView);
    }
    // getResourceName gives the full package:type/entry form of the failed id. An id with no
    // resource entry throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})
        .concat(missingId));
  }
}

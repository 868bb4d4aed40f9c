/*
 * Configures the dialog window of a DialogFragment: cancel behaviour, background drawable,
 * gravity, size and decor-view padding. The mask-taking overload fills in defaults for the
 * arguments its bits select and forwards everything to applyDialogLayout, which does the work.
 */
package com.brisarel.app.navigation;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.DrawableRes;
import androidx.annotation.GravityInt;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

public final class DialogLayouts {

  // Each set bit in defaultsMask replaces the matching argument with its default value.
  public static void applyDialogLayout$default(DialogFragment fragment, int paddingHorizontal, int paddingVertical,
      @DrawableRes int backgroundRes, int width, int height, @GravityInt int gravity, boolean cancelable, int defaultsMask,
      Object unused) {
    // Defaults are zero paddings, a transparent background, MATCH_PARENT width, WRAP_CONTENT
    // height, CENTER_HORIZONTAL gravity and not cancelable. For example, mask 96 (32 + 64) keeps
    // the given paddings, background and size but forces CENTER_HORIZONTAL and cancelable false.
    applyDialogLayout(fragment, (defaultsMask & 1) != 0 ? 0 : paddingHorizontal, (defaultsMask & 2) != 0 ? 0 : paddingVertical, (defaultsMask & 4) != 0 ? android.R.color.transparent : backgroundRes, (defaultsMask & 8) != 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width, (defaultsMask & 16) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height, (defaultsMask & 32) != 0 ? Gravity.CENTER_HORIZONTAL : gravity, (defaultsMask & 64) != 0 ? false : cancelable);
  }

  public static final void applyDialogLayout(DialogFragment fragment, int paddingHorizontal, int paddingVertical,
      @DrawableRes int backgroundRes, int width, int height, @GravityInt int gravity, boolean cancelable) {
    Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // When the fragment has no dialog, getDialog returns null and the method changes nothing.
    Dialog dialog = fragment.getDialog();
    if (dialog != null) {
      // One flag drives both back-key and outside-touch cancellation, so the two cannot differ.
      dialog.setCancelable(cancelable);
      dialog.setCanceledOnTouchOutside(cancelable);
      Window window = dialog.getWindow();
      if (window != null) {
        window.setBackgroundDrawableResource(backgroundRes);
        // Gravity, width and height are written into the LayoutParams object returned by
        // getAttributes.
        window.getAttributes().gravity = gravity;
        window.getAttributes().width = width;
        window.getAttributes().height = height;
        View view = window.getDecorView();
        // The horizontal value pads both left and right, and the vertical value pads both top and
        // bottom.
        view.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
      }
    }
  }
}

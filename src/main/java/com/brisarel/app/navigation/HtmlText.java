/*
 * Loads formatted resource strings and converts HTML markup into styled Spanned text. Inputs and
 * results are checked for null.
 */
package com.brisarel.app.navigation;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.ResourceUtils;

public final class HtmlText {

  // Bit 0 of defaultsMask replaces arg with null.
  public static String getText(int resId, Object arg, int defaultsMask, Object unused) {
    // Only bit 1 is read; when it is set, arg becomes null and every other bit is ignored.
    return getText(resId, (defaultsMask & 1) != 0 ? null : arg);
  }

  public static final String getText(int resId, Object arg) {
    // ResourceUtils formats resource resId with arg; the check below fails if it returns null.
    String string = ResourceUtils.getString(resId, arg);
    Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(new byte[]{}, new byte[]{}));
    return string;
  }

  public static final Spanned fromHtml(String source) {
    Intrinsics.checkNotNullParameter(source, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Flag 0 selects HtmlCompat's legacy conversion mode.
    Spanned spanned = HtmlCompat.fromHtml(source, 0);
    Intrinsics.checkNotNullExpressionValue(spanned, StringDecoder.decode(new byte[]{}, new byte[]{}));
    return spanned;
  }
}

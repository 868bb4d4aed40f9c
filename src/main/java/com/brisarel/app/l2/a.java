/*
 * Resolves Typefaces for font descriptors of type c. a() returns a base Typeface per family
 * string, caching asset loads in map c, and b() derives a styled variant through e() and caches it
 * in map b. Assets are read through the AssetManager of the constructor's callback, which must be
 * a View.
 */
package com.brisarel.app.l2;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.brisarel.app.m2.c;
import com.brisarel.app.m2.i;
import com.brisarel.app.util2.d;

import java.util.HashMap;
import java.util.Map;

public class a {
  public final AssetManager d_3;
  public final i<String> a;
  public final Map<i<String>, Typeface> b;
  public final Map<String, Typeface> c;

  public String e;

  public a(Drawable.Callback callback, @Nullable com.brisarel.app.h2.b delegate) {
    this.a = new i<>();
    this.b = new HashMap<>();
    this.c = new HashMap<>();
    this.e = "";
    // Any other callback leaves d_3 null and passes a message to d.c.
    if (!(callback instanceof View)) {
      d.c("LottieDrawable must be inside of a view for images to work.");
      this.d_3 = null;
    } else {
      this.d_3 = ((View) callback).getContext().getAssets();
    }
  }

  public void d(@Nullable com.brisarel.app.h2.b delegate) {
  }

  public void c(String extension) {
    this.e = extension;
  }

  public final Typeface a(c font) {
    String fontFamilyFromCandidates = font.a();
    Typeface existing = this.c.get(fontFamilyFromCandidates);
    if (existing != null) {
      return existing;
    }
    font.c();
    font.b();
    // A Typeface from font.d() is returned ahead of the asset file and is not put in the cache.
    if (font.d() != null) {
      return font.d();
    } else {
      // Example: family Serif with extension .ttf set through c() reads fonts/Serif.ttf; with the
      // default empty extension it reads fonts/Serif.
      String path = "fonts/" + fontFamilyFromCandidates + this.e;
      Typeface loaded = Typeface.createFromAsset(this.d_3, path);

      this.c.put(fontFamilyFromCandidates, loaded);
      return loaded;
    }
  }

  public Typeface b(c font) {
    // The one key object a is refilled with the font's two strings before each lookup, and that
    // same object is stored as the map key.
    this.a.b(font.a(), font.c());
    Typeface typeface = this.b.get(this.a);
    if (typeface != null) {
      return typeface;
    } else {
      Typeface typefaceWithStyle = this.e(this.a(font), font.c());
      this.b.put(this.a, typefaceWithStyle);
      return typefaceWithStyle;
    }
  }

  public final Typeface e(Typeface typeface, String style) {
    // Example: Bold Italic gives 3, Italic gives 2, Bold gives 1 and Regular gives 0, matching the
    // Typeface style constants.
    boolean isItalic = style.contains("Italic");
    boolean isBold = style.contains("Bold");
    int finalStyle;
    if (isItalic && isBold) {
      finalStyle = 3;
    } else if (isItalic) {
      finalStyle = 2;
    } else if (isBold) {
      finalStyle = 1;
    } else {
      finalStyle = 0;
    }

    // Returns the input unchanged when it already has that style, skipping Typeface.create.
    if (typeface.getStyle() == finalStyle) {
      return typeface;
    }
    return Typeface.create(typeface, finalStyle);
  }
}

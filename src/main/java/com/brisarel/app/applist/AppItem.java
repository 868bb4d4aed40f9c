/*
 * Holds one list entry as a nullable Drawable plus a required package name and display name, all
 * final. equals and hashCode both use all three fields, so two items match only when their icons
 * are equal and both strings match.
 */
package com.brisarel.app.applist;

import android.graphics.drawable.Drawable;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;

@StabilityInferred(parameters = 0)
public final class AppItem {
  public final Drawable icon;
  public final String packageName;
  public final String name;

  /**
   * Fails fast on a null packageName or name; only icon may be null.
   */
  public AppItem(Drawable icon, String packageName, String name) {
    Intrinsics.checkNotNullParameter(packageName, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.icon = icon;
    this.packageName = packageName;
    this.name = name;
  }

  public final String getPackageName() {
    return this.packageName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof AppItem)) {
      return false;
    } else {
      AppItem other = (AppItem) o;
      if (!Intrinsics.areEqual(this.icon, other.icon)) {
        return false;
      } else if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.name, other.name);
      }
    }
  }

  @Override
  public int hashCode() {
    int iconHash = 0;
    if (this.icon != null) {
      iconHash = this.icon.hashCode();
    }

    // A null icon counts as 0. Example: null icon, packageName hash 5 and name hash 7 give
    // (0*31+5)*31+7 = 162.
    return (iconHash * 31 + this.packageName.hashCode()) * 31 + this.name.hashCode();
  }

  @Override
  public String toString() {
    // The label pieces come from StringDecoder; only the closing parenthesis is a literal.
    return StringDecoder.decode(new byte[]{}, new byte[]{})
        + this.icon
        + StringDecoder.decode(new byte[]{}, new byte[]{})
        + this.packageName
        + StringDecoder.decode(new byte[]{}, new byte[]{})
        + this.name + ")";
  }
}

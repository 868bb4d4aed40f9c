/*
 * The commands the installed-app screen sends to its view model: reload the list, remove one row
 * by index, or drop apps that are no longer installed. RemoveAt carries its index and compares by
 * it. Reload and Cleanup have no fields and are matched against their shared INSTANCE.
 */
package com.brisarel.app.safeandvirus;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.brisarel.app.text.StringDecoder;

@StabilityInferred(parameters = 0)
public abstract class AppListAction {
   public AppListAction() {
   }

   public AppListAction(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   @StabilityInferred(parameters = 0)
   public static final class RemoveAt extends AppListAction {
      public final int index;

      public RemoveAt(int index) {
         super((DefaultConstructorMarker)null);
         this.index = index;
      }

      public final int getIndex() {
         return this.index;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AppListAction.RemoveAt)) {
            return false;
         } else {
            AppListAction.RemoveAt action = (AppListAction.RemoveAt)other;
            // Two RemoveAt actions are equal exactly when their indexes match, which agrees with
            // hashCode below.
            return this.index == action.index;
         }
      }

      @Override
      public int hashCode() {
         return Integer.hashCode(this.index);
      }

      @Override
      public String toString() {
         return StringDecoder.decode(new byte[] {}, new byte[] {}) + this.index + ")";
      }
   }

   @StabilityInferred(parameters = 0)
   public static final class Cleanup extends AppListAction {
      /**
       * onAction compares with Intrinsics.areEqual, and Cleanup does not override equals, so only
       * this instance matches and a freshly constructed Cleanup is ignored.
       */
      public static final AppListAction.Cleanup INSTANCE = new AppListAction.Cleanup();

      public Cleanup() {
         super((DefaultConstructorMarker)null);
      }
   }

   @StabilityInferred(parameters = 0)
   public static final class Reload extends AppListAction {
      public static final AppListAction.Reload INSTANCE = new AppListAction.Reload();

      public Reload() {
         super((DefaultConstructorMarker)null);
      }
   }
}

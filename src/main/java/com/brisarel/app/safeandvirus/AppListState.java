/*
 * Describes what the installed-app screen shows: Loading before any data, or Loaded with the tree
 * rows, a loading flag and a selected index. Loaded is an immutable value compared field by field.
 * The view model changes it by building new copies and publishing them through a state flow.
 */
package com.brisarel.app.safeandvirus;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.v4.TreeItem;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

@StabilityInferred(parameters = 0)
public abstract class AppListState {
   public AppListState() {
   }

   public AppListState(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   @StabilityInferred(parameters = 0)
   public static final class Loaded extends AppListState {
      public final List<TreeItem> items;
      public final boolean loading;
      /**
       * buildItems stores the number of loaded apps here, and both removal paths in the view model
       * carry it over unchanged through copyWithDefaults$default.
       */
      public final int selectedIndex;

      public Loaded(List<TreeItem> items, boolean loading, int selectedIndex) {
         super((DefaultConstructorMarker)null);
         Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[] {}, new byte[] {}));
         this.items = items;
         this.loading = loading;
         this.selectedIndex = selectedIndex;
      }

      // Each set bit in mask keeps the matching value of the given state instead of the argument.
      public static AppListState.Loaded copyWithDefaults$default(AppListState.Loaded state, List items, boolean loading, int selectedIndex, int mask, Object unused) {
         // Example: the view model passes mask 6 (bits 2 and 4), so only the new items list is
         // used and loading and selectedIndex come from state. Mask 4 also takes the new loading
         // value. The last parameter is not read.
         return state.copy((mask & 1) != 0 ? state.items : items, (mask & 2) != 0 ? state.loading : loading, (mask & 4) != 0 ? state.selectedIndex : selectedIndex);
      }

      public final AppListState.Loaded copy(List<TreeItem> items, boolean loading, int selectedIndex) {
         Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[] {}, new byte[] {}));
         return new AppListState.Loaded(items, loading, selectedIndex);
      }

      public final int getSelectedIndex() {
         return this.selectedIndex;
      }

      public final List<TreeItem> getItems() {
         return this.items;
      }

      public final boolean isLoading() {
         return this.loading;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AppListState.Loaded)) {
            return false;
         } else {
            AppListState.Loaded state = (AppListState.Loaded)other;
            // Items are compared with List.equals, so two states holding equal rows in the same
            // order are equal even when the list objects differ.
            if (!Intrinsics.areEqual(this.items, state.items)) {
               return false;
            } else if (this.loading != state.loading) {
               return false;
            } else {
               return this.selectedIndex == state.selectedIndex;
            }
         }
      }

      @Override
      public int hashCode() {
         // Combines the three fields with the multiplier 31, in step with equals, so equal states
         // hash alike.
         return (this.items.hashCode() * 31 + (this.loading ? 1 : 0)) * 31 + Integer.hashCode(this.selectedIndex);
      }

      @Override
      public String toString() {
         return StringDecoder.decode(new byte[] {}, new byte[] {}) + this.items + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.loading + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.selectedIndex + ")";
      }
   }

   @StabilityInferred(parameters = 0)
   public static final class Loading extends AppListState {
      /**
       * Loading has no fields, and the view model starts from this single instance.
       */
      public static final AppListState.Loading INSTANCE = new AppListState.Loading();

      public Loading() {
         super((DefaultConstructorMarker)null);
      }
   }
}

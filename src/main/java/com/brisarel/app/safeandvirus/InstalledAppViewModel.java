/*
 * Holds the installed-app screen state and turns AppListAction commands into new AppListState
 * values. loadApps starts a sync through a lazily created AppSyncManager. Its callbacks reset the
 * list, report percent progress, and finally pass the returned apps to buildItems, which groups
 * them into scored sections. removeItem and removeMissingApps edit a copy of the current Loaded
 * rows and publish it, or raise the empty flag when nothing remains. Each mutable flow is exposed
 * read-only through a StateFlow view.
 */
package com.brisarel.app.safeandvirus;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.brisarel.app.batch.BatchHandler;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.math.MathKt;
import com.brisarel.app.v4.AppInfo;
import com.brisarel.app.v4.AppItem;
import com.brisarel.app.v4.GroupItem;
import com.brisarel.app.v4.TreeItem;
import com.brisarel.app.sync.AppSyncManager;
import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class InstalledAppViewModel extends ViewModel {
   /**
    * Starts as Loading, so removal actions do nothing until a sync has published a Loaded state.
    */
   public final MutableStateFlow<AppListState> mutableUiState = StateFlowKt.MutableStateFlow(AppListState.Loading.INSTANCE);
   public final StateFlow<AppListState> uiState;
   /**
    * Resolved on the first getRepository call through RepositoryProvider, so the manager is built
    * only when a sync is first started.
    */
   public final Lazy repository$delegate;
   public final MutableStateFlow<Integer> mutableProgress;
   public final Flow<Integer> progress;
   /**
    * Set true by the removal paths when no rows remain; nothing in this class sets it back to
    * false.
    */
   public final MutableStateFlow<Boolean> mutableEmpty;
   public final StateFlow<Boolean> empty;

   public InstalledAppViewModel() {
      this.uiState = FlowKt.asStateFlow(this.mutableUiState);
      this.repository$delegate = LazyKt.lazy(RepositoryProvider.INSTANCE);
      this.mutableProgress = StateFlowKt.MutableStateFlow(0);
      this.progress = FlowKt.asStateFlow(this.mutableProgress);
      this.mutableEmpty = StateFlowKt.MutableStateFlow(false);
      this.empty = FlowKt.asStateFlow(this.mutableEmpty);
   }

   public static final MutableStateFlow access$getMutableProgress$p(InstalledAppViewModel $this) {
      return $this.mutableProgress;
   }

   public static final MutableStateFlow access$getMutableUiState$p(InstalledAppViewModel $this) {
      return $this.mutableUiState;
   }

   public final AppSyncManager getRepository() {
      return (AppSyncManager)this.repository$delegate.getValue();
   }

   public final StateFlow<AppListState> getUiState() {
      return this.uiState;
   }

   public final Flow<Integer> getProgress() {
      return this.progress;
   }

   public final StateFlow<Boolean> getEmpty() {
      return this.empty;
   }

   /**
    * Reload and Cleanup are matched to their INSTANCE objects and RemoveAt by type. Any other
    * action is ignored.
    */
   public final void onAction(AppListAction action) {
      Intrinsics.checkNotNullParameter(action, StringDecoder.decode(new byte[] {}, new byte[] {}));
      if (Intrinsics.areEqual(action, AppListAction.Reload.INSTANCE)) {
         this.loadApps();
      } else if (action instanceof AppListAction.RemoveAt) {
         this.removeItem(((AppListAction.RemoveAt)action).getIndex());
      } else if (Intrinsics.areEqual(action, AppListAction.Cleanup.INSTANCE)) {
         this.removeMissingApps();
      }

   }

   public final void removeItem(int index) {
      if (this.mutableUiState.getValue() instanceof AppListState.Loaded) {
         Object value = this.mutableUiState.getValue();
         Intrinsics.checkNotNull(value, StringDecoder.decode(new byte[] {}, new byte[] {}));
         AppListState.Loaded state = (AppListState.Loaded)value;
         // Works on a mutable copy, so the list held by the current state is not changed.
         List<TreeItem> list = CollectionsKt.toMutableList((Collection)state.getItems());
         // index must be a valid row position, or List.remove throws IndexOutOfBoundsException.
         list.remove(index);
         // An empty result only raises the empty flag, and the state keeps its previous rows.
         if (list.isEmpty()) {
            this.mutableEmpty.setValue(true);
         } else {
            // Mask 6 keeps loading and selectedIndex from the old state, so only the items change.
            this.mutableUiState.setValue(AppListState.Loaded.copyWithDefaults$default(state, list, false, 0, 6, (Object)null));
         }
      }

   }

   /**
    * Scans the rows in order and remembers the last header seen. Each missing app is then also
    * removed from the group header above it.
    */
   public final void removeMissingApps() {
      if (this.mutableUiState.getValue() instanceof AppListState.Loaded) {
         Object value = this.mutableUiState.getValue();
         Intrinsics.checkNotNull(value, StringDecoder.decode(new byte[] {}, new byte[] {}));
         AppListState.Loaded state = (AppListState.Loaded)value;
         List list = CollectionsKt.toMutableList((Collection)state.getItems());
         GroupItem currentGroup = null;
         int index = -1;
         int position = 0;

         for(int size = list.size(); position < size; ++position) {
            TreeItem entry = (TreeItem)list.get(position);
            if (entry instanceof GroupItem) {
               currentGroup = (GroupItem)entry;
            } else if (entry instanceof AppItem) {
               AppInfo app = ((AppItem)entry).getApp();
               // Entries with isApk set are skipped; only the others are checked against the
               // installed packages.
               if (app != null && !app.isApk && !com.blankj.utilcode.util.AppUtils.isAppInstalled(app.pkg)) {
                  this.removeFromGroup(currentGroup, app.pkg);
                  // index keeps only the position of the last matching app row.
                  index = position;
               }
            }
         }

         if (index > -1) {
            list.remove(index);
         }

         int groupPosition = 0;

         // The first header whose children list is empty is dropped, and the scan stops there.
         for(int count = list.size(); groupPosition < count; ++groupPosition) {
            TreeItem entry = (TreeItem)list.get(groupPosition);
            if (entry instanceof GroupItem) {
               List children = ((GroupItem)entry).getChildren();
               if (children != null && children.isEmpty()) {
                  list.remove(groupPosition);
                  break;
               }
            }
         }

         if (list.isEmpty()) {
            this.mutableEmpty.setValue(true);
         } else {
            // Mask 4 takes the new items and loading true, while selectedIndex is kept.
            this.mutableUiState.setValue(AppListState.Loaded.copyWithDefaults$default(state, list, true, 0, 4, (Object)null));
         }
      }

   }

   public static final void onAppsLoaded(InstalledAppViewModel $this, List apps, int selectedIndex) {
      $this.buildItems(apps, selectedIndex);
   }

   /**
    * Removes at most one child, the first AppItem whose package equals pkg. A null group or an
    * empty children list leaves nothing to do.
    */
   public final void removeFromGroup(GroupItem group, String pkg) {
      if (group != null) {
         List<TreeItem> children = group.getChildren();
         if (children != null && !children.isEmpty()) {
            Iterator<TreeItem> it = children.iterator();

            while(it.hasNext()) {
               TreeItem child = it.next();
               if (child instanceof AppItem && ((AppItem)child).getApp() != null) {
                  AppInfo app = ((AppItem)child).getApp();
                  Intrinsics.checkNotNull(app);
                  if (Intrinsics.areEqual(app.pkg, pkg)) {
                     it.remove();
                     break;
                  }
               }
            }

         }
      }
   }

   /**
    * Sorts apps into two sections by score and publishes each as a header followed by its rows.
    * Example: scores 9, 7 and 3 give a high header, the score-9 row, a medium header and the
    * score-7 row, while the score-3 app gets no row.
    */
   public final void buildItems(List<AppInfo> apps, int selectedIndex) {
      List<TreeItem> items = new ArrayList<>();
      List<TreeItem> high = new ArrayList<>();
      List<TreeItem> medium = new ArrayList<>();
      List<TreeItem> otherApps = new ArrayList<>();
      List<TreeItem> apks = new ArrayList<>();

      for (AppInfo app : apps) {
         AppItem node = new AppItem();
         node.setLevel(1);
         node.setApp(app);
         // Thresholds are inclusive: 8 and above is high, and 6 or 7 is medium.
         if (app.score >= 8) {
            high.add(node);
         } else if (app.score >= 6) {
            medium.add(node);
         }

         if (app.isApk) {
            apks.add(node);
         } else {
            otherApps.add(node);
         }
      }

      GroupItem group;
      // A section with no apps adds no header, so an empty input publishes a Loaded state with no
      // rows.
      if (!high.isEmpty()) {
         group = new GroupItem();
         group.setCount(R.string.ke);
         group.setChildren(high);
         items.add(group);
         items.addAll(high);
      }

      if (!medium.isEmpty()) {
         group = new GroupItem();
         group.setCount(R.string.kg);
         group.setChildren(medium);
         items.add(group);
         items.addAll(medium);
      }

      // Replaces the whole state with loading true. onResult passes the app count as
      // selectedIndex.
      this.mutableUiState.setValue(new AppListState.Loaded(items, true, selectedIndex));
   }

   public final void loadApps() {
      this.getRepository().startSync(new BatchHandler() {
         @Override
         public void onStart() {
            super.onStart();
            // A sync start clears the rows at once, so the previous list disappears until results
            // arrive.
            InstalledAppViewModel.access$getMutableUiState$p(InstalledAppViewModel.this).setValue(new AppListState.Loaded(new ArrayList<>(), true, 0));
         }

         @Override
         public void onStop() {
         }

         @Override
         public void onError(int errorCode, String message) {
            super.onError(errorCode, message);
            // Errors publish the same empty Loaded state as onStart. The code and message go only
            // to the base handler.
            InstalledAppViewModel.access$getMutableUiState$p(InstalledAppViewModel.this).setValue(new AppListState.Loaded(new ArrayList<>(), true, 0));
         }

         @Override
         public void onResult(List<AppInfo> apps) {
            Intrinsics.checkNotNullParameter(apps, StringDecoder.decode(new byte[] {}, new byte[] {}));
            super.onResult(apps);
            InstalledAppViewModel.onAppsLoaded(InstalledAppViewModel.this, apps, apps.size());
         }

         @Override
         public void onItemChanged(int id, int total, AppInfo appInfo) {
            // Percent of items processed, rounded to nearest: id 3 of total 8 gives 37.5, which
            // becomes 38. Id 0 with total 0 gives NaN, which roundToInt rejects with
            // IllegalArgumentException.
            int percent = MathKt.roundToInt(1.0F * (float)id / (float)total * (float)100);
            InstalledAppViewModel.access$getMutableProgress$p(InstalledAppViewModel.this).setValue(percent);
         }
      });
   }
}

/*
 * Binds the tree of scanned apps to a RecyclerView with two row kinds, group headers and app
 * detail panels. The type resolver maps each item's level to a view type, and convert casts the
 * item by that type. So a type-0 item must be a GroupItem and a type-1 item an AppItem. App rows
 * load their icon from the APK file, fill text labels, and report taps on one label to an optional
 * listener along with the row's position.
 */
package com.brisarel.app.safeandvirus;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.brisarel.app.binding.DetailPanelBinding;
import com.brisarel.app.binding.SimpleTextBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import kotlin.Unit;
import com.brisarel.app.v4.AppInfo;
import com.brisarel.app.v4.AppItem;
import com.brisarel.app.v4.GroupItem;
import com.brisarel.app.v4.TreeItem;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.utils.DateFormatter;
import com.brisarel.app.util.ResourceUtils;
import com.brisarel.app.viewbinding.ViewBindingKt;
import com.mageapp.fileexplorer.production.R;

import java.io.File;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class InstalledAppAdapter extends BaseDelegateMultiAdapter<TreeItem, BaseViewHolder> {
   public static final InstalledAppAdapter.Companion Companion = new InstalledAppAdapter.Companion((DefaultConstructorMarker)null);
   public Function2<? super Integer, ? super AppInfo, Unit> onItemClickListener;
   public static final int $stable = 8;

   public InstalledAppAdapter(List<TreeItem> data) {
      super(data);
      Intrinsics.checkNotNullParameter(data, StringDecoder.decode(new byte[] {}, new byte[] {}));
      // The delegate fetched next is this resolver, and each view type gets its layout on it.
      this.setMultiTypeDelegate(new AppItemTypeResolver());
      BaseMultiTypeDelegate<TreeItem> delegate = this.getMultiTypeDelegate();
      if (delegate != null) {
         // Type 0 is a header and type 1 an app row; buildItems gives app rows level 1.
         delegate.addItemType(0, R.layout.bh);
         delegate.addItemType(1, R.layout.bg);
      }

   }

   /**
    * Click handler behind the labelThree lambda. It reads the listener only when tapped, so a
    * listener set after binding still gets the event, and a tap with no listener is dropped.
    */
   public static final void convert$lambda$1$lambda$0(InstalledAppAdapter this$0, BaseViewHolder holder, AppInfo app, View it) {
      Tracker.onClick(it);
      Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(new byte[] {}, new byte[] {}));
      Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[] {}, new byte[] {}));
      Intrinsics.checkNotNullParameter(app, StringDecoder.decode(new byte[] {}, new byte[] {}));
      Function2 listener = this$0.onItemClickListener;
      if (listener != null) {
         // The position is read at click time, so it reflects rows removed since binding. It is
         // RecyclerView.NO_POSITION when the holder is no longer in the adapter.
         listener.invoke(holder.getAbsoluteAdapterPosition(), app);
      }

   }

   @Override
   public void convert(BaseViewHolder holder, TreeItem item) {
      Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[] {}, new byte[] {}));
      Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[] {}, new byte[] {}));
      switch(holder.getItemViewType()) {
      case 0:
         GroupItem group = (GroupItem)item;
         View groupView = holder.itemView;
         Intrinsics.checkNotNullExpressionValue(groupView, StringDecoder.decode(new byte[] {}, new byte[] {}));
         TextView textView = ViewBindingKt.getBinding(groupView, SimpleTextBinding.class).textView;
         // For headers the count field holds a string resource id, which buildItems sets to a
         // format string. The child count fills its single argument, so a group of three apps
         // formats with 3.
         int titleRes = group.getCount();
         Object[] formatArgs = new Object[1];
         List<TreeItem> children = group.getChildren();
         formatArgs[0] = children != null ? Integer.valueOf(children.size()) : null;
         textView.setText(ResourceUtils.getFormattedString(titleRes, formatArgs));
         break;
      case 1:
         AppItem appItem = (AppItem)item;
         View appView = holder.itemView;
         Intrinsics.checkNotNullExpressionValue(appView, StringDecoder.decode(new byte[] {}, new byte[] {}));
         DetailPanelBinding binding = ViewBindingKt.getBinding(appView, DetailPanelBinding.class);
         final AppInfo app = appItem.getApp();
         if (app != null) {
            // Reads package information straight from the APK file at apkPath rather than from an
            // installed package.
            PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageArchiveInfo(app.apkPath, 1);
            if (packageInfo != null) {
               ApplicationInfo applicationInfo = packageInfo.applicationInfo;
               if (applicationInfo != null) {
                  // An archive's ApplicationInfo does not point at its own file. Both source paths
                  // are set to apkPath so that loadIcon can read the icon from that APK's
                  // resources.
                  applicationInfo.sourceDir = app.apkPath;
                  applicationInfo.publicSourceDir = app.apkPath;
                  Drawable icon = applicationInfo.loadIcon(Utils.getApp().getPackageManager());
                  if (icon != null) {
                     binding.iconImage.setImageDrawable(icon);
                     appItem.setIcon(icon);
                  } else {
                     // When no icon loads, the platform's default app icon is shown and stored on
                     // the item instead.
                     binding.iconImage.setImageResource(android.R.mipmap.sym_def_app_icon);
                     appItem.setIcon(ContextCompat.getDrawable(Utils.getApp(), android.R.mipmap.sym_def_app_icon));
                  }
               }
            }

            // Example: name Foo and category Tool give the title Foo(Tool).
            binding.titleText.setText(app.name + "(" + app.categoryEn + ")");
            binding.labelFive.setText(ResourceUtils.getFormattedString(R.string.kf, app.virusName));
            binding.labelFour.setText(ResourceUtils.getFormattedString(R.string.kd, app.summaryEn));
            if (app.isApk) {
               binding.labelOne.setText(ResourceUtils.getString(R.string.c2));
            } else {
               binding.labelOne.setText(ResourceUtils.getString(R.string.e_));
            }

            // File.lastModified returns 0 for a missing or unreadable file, so that case formats
            // time zero.
            binding.labelTwo.setText(DateFormatter.format(new File(app.apkPath).lastModified(), StringDecoder.decode(new byte[] {}, new byte[] {})));
            // The lambda captures this row's holder and app, so each rebind replaces the listener
            // on the recycled view.
            binding.labelThree.setOnClickListener(view -> convert$lambda$1$lambda$0(this, holder, app, view));
         }
      }

   }

   /**
    * Replaces any earlier listener. The callback receives the clicked row's position and its
    * AppInfo.
    */
   public final void setOnItemClickListener(Function2<? super Integer, ? super AppInfo, Unit> onItemClickListener) {
      Intrinsics.checkNotNullParameter(onItemClickListener, StringDecoder.decode(new byte[] {}, new byte[] {}));
      this.onItemClickListener = onItemClickListener;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

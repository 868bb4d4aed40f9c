/*
 * Binds each AppItem to a row inflated from R.layout.e4, reading the row's IconTextBinding from
 * the item view. Title and icon are looked up again from the package name on every bind, so the
 * item's stored icon and name are not what is shown. Tapping secondaryText opens the system
 * app-details settings for that package.
 */
package com.brisarel.app.applist;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.compose.runtime.internal.StabilityInferred;

import com.blankj.utilcode.util.AppUtils;
import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brisarel.app.binding.IconTextBinding;
import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.viewbinding.ViewBindingKt;
import com.mageapp.fileexplorer.production.R;

/**
 * 应用列表适配器
 */
@StabilityInferred(parameters = 0)
public final class AppListAdapter extends BaseQuickAdapter<AppItem, BaseViewHolder> {
  /** 为 true 时隐藏操作按钮 */
  public final boolean hideActionView;

  /**
   * Reports the click to Tracker before the null check and before opening settings for the item's
   * package.
   */
  public static final void onItemClick(AppItem item, View view) {
    Tracker.onClick(view);
    Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
    AppUtils.launchAppDetailsSettings(item.getPackageName());
  }

  public AppListAdapter(boolean hideActionView) {
    super(R.layout.e4);
    this.hideActionView = hideActionView;
  }

  @Override
  public void convert(BaseViewHolder holder, AppItem item) {
    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
    Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
    View itemView = holder.itemView;
    Intrinsics.checkNotNullExpressionValue(itemView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    IconTextBinding binding = ViewBindingKt.getBinding(itemView, IconTextBinding.class);
    Drawable appIcon = AppUtils.getAppIcon(item.getPackageName());
    // A null icon from the package lookup falls back to the platform's default app icon.
    if (appIcon == null) {
      appIcon = AppCompatResources.getDrawable(getContext(), android.R.drawable.sym_def_app_icon);
    }
    Drawable icon = appIcon;

    binding.primaryText.setText(AppUtils.getAppName(item.getPackageName()));
    binding.iconView.setImageDrawable(icon);
    // hideActionView is final, so every row gets the same visibility and a recycled row never
    // needs it set back to visible.
    if (this.hideActionView) {
      binding.secondaryText.setVisibility(View.GONE);
    }

    // Set again on every bind so a recycled row opens settings for its current item, not an
    // earlier one.
    binding.secondaryText.setOnClickListener(view -> onItemClick(item, view));
  }
}

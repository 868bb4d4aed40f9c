/*
 * Binds a mixed list of native ads, menu items and menu tiles to a recycler view. The constructor
 * installs ItemTypeResolver, which picks each item's view type from its class, and registers one
 * layout per type. convert then reads the holder's view type and casts the item to the matching
 * class before filling its views. Because the casts trust the resolver, a new item class needs a
 * case in the resolver, a layout entry here and a branch in convert.
 */
package com.brisarel.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brisarel.app.analytics2.LaunchUtils;
import com.brisarel.app.anim.AnimUtils;
import com.brisarel.app.binding.BarrierItemBinding;
import com.brisarel.app.binding.IconItemBinding;
import com.brisarel.app.clean.NativeAdRenderer;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.brisarel.app.menu.ToolMenu;
import com.brisarel.app.viewbinding.ViewBindingKt;
import com.brisarel.app.text.StringDecoder;
import com.mageapp.fileexplorer.production.R;

@StabilityInferred(parameters = 0)
public final class MultiTypeAdapter extends BaseDelegateMultiAdapter<Object, BaseViewHolder> {

    public MultiTypeAdapter() {
        super();

        // The delegate must be set first, because addItemType is called on the instance read back
        // through getMultiTypeDelegate.
        setMultiTypeDelegate(new ItemTypeResolver());
        BaseMultiTypeDelegate<Object> itemTypeDelegate = getMultiTypeDelegate();


        if (itemTypeDelegate != null) {
            // Keys must equal the numbers ItemTypeResolver returns, or a holder's view type will
            // not select the intended layout.
            itemTypeDelegate.addItemType(1, R.layout.native_ad_item);
            itemTypeDelegate.addItemType(2, R.layout.barrier_item);
            itemTypeDelegate.addItemType(3, R.layout.icon_item);
        }
    }

    // View types: 1 = native ad, 2 = menu item, 3 = menu tile
    @Override
    public void convert(BaseViewHolder holder, Object item) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Any view type other than 1, 2 or 3 falls through every branch and leaves the holder's
        // views as they were.
        int itemViewType = holder.getItemViewType();

        if (itemViewType != 1) {
            if (itemViewType != 2) {

                if (itemViewType == 3) {
                    ToolMenu.MenuTile tile = (ToolMenu.MenuTile) item;
                    View tileView = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(tileView, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    IconItemBinding binding = ViewBindingKt.getBinding(tileView, IconItemBinding.class);

                    binding.icon.setImageResource(tile.getIcon());
                    binding.title.setText(tile.getHint());
                    CharSequence summary = tile.getSummary();
                    // An empty summary hides the detail line with GONE so it takes no space; for
                    // example, a tile whose summary is "" shows only its icon and title. The text
                    // is still set either way, which also replaces text left on a reused holder.
                    boolean hasSummary = summary.length() != 0;
                    binding.detailText.setVisibility(hasSummary ? View.VISIBLE : View.GONE);
                    binding.detailText.setText(tile.getSummary());

                }

            } else {
                ToolMenu.MenuItem menuItem = (ToolMenu.MenuItem) item;
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, StringDecoder.decode(new byte[]{}, new byte[]{}));
                BarrierItemBinding binding = ViewBindingKt.getBinding(itemView, BarrierItemBinding.class);

                binding.mbarrierIcon.setImageResource(menuItem.getIcon());
                binding.title.setText(menuItem.getTitle());
                binding.mbarrierDesc.setText(menuItem.getDescription());
                binding.labelText.setText(menuItem.getSummary());
                ConstraintLayout root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The entry animation runs on every bind, so it replays when a row that scrolled
                // away is bound again.
                AnimUtils.animateIn$default(root, 0.0f, 0L, 3, null);

            }

        } else {
            NativeAdRenderer nativeAdRenderer = (NativeAdRenderer) item;
            // Source and scene come from the hosting activity's launch intent through
            // LaunchUtils.parseIntent and are set before renderTo. With a non-activity context
            // neither setter is called and the ad still renders.
            if (getContext() instanceof Activity) {
                Context context = getContext();
                Intrinsics.checkNotNull(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Activity activity = (Activity)context;
                Intent inte = activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(inte, StringDecoder.decode(new byte[]{}, new byte[]{}));
                nativeAdRenderer.setSource(LaunchUtils.parseIntent(inte).getSource());
                Context context2 = getContext();
                Intrinsics.checkNotNull(context2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Activity activity2 = (Activity)context2;
                Intent intent2 = activity2.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                nativeAdRenderer.setScene(LaunchUtils.parseIntent(intent2).getScreen());
            }

            // The ad is drawn into the ad_container view of native_ad_item.
            ViewGroup viewGroup = (ViewGroup)holder.getView(R.id.ad_container);
            nativeAdRenderer.renderTo(viewGroup);
        }

    }

    /**
     * Companion has no members; its single static instance is created when the class loads.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {

        }
    }

    public static final Companion Companion;

    static {
        Companion = new Companion(null);
    }
}

/*
 * Renders the group header rows of the node list and animates their expand arrow. A full bind
 * fills the name, the selected size and the three-state selection image, then sets the arrow angle
 * without animation. The row's onClick asks the adapter to expand or collapse with payload 200,
 * and the payload bind reacts to that value by animating the arrow. Taps on the selection image go
 * to the injected listener, which MultiTypeAdapter uses to toggle the whole group.
 */
package com.brisarel.app.cacheclean.adapter;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.view.ViewCompat;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.brisarel.app.binding.ImageTextRowBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.junkclean.SelectableGroup;
import kotlin.Unit;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.DurationFormatter;
import com.brisarel.app.viewbinding.ViewBindingKt;
import com.mageapp.fileexplorer.production.R;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class GroupItemProvider extends BaseNodeProvider {

    /**
     * View type this provider registers under; MultiTypeAdapter's construction makes it 1, the
     * value getItemType returns for SelectableGroup.
     */
    public final int itemType;

    public final int layoutId;

    /**
     * Receives the group whose selection image was tapped.
     */
    public final Function1<SelectableGroup, Unit> onClickListener;

    // defaultMask 的各个位表示对应参数使用默认值
    public GroupItemProvider(int iconRes, int layoutResId, Function1 onClickListener, int defaultMask, DefaultConstructorMarker marker) {
        // Bit 1 of defaultMask gives view type 1 and bit 2 gives R.layout.ae; with the mask 3 that
        // MultiTypeAdapter passes, both apply.
        this((defaultMask & 1) != 0 ? 1 : iconRes, (defaultMask & 2) != 0 ? R.layout.ae : layoutResId, onClickListener);
    }

    public GroupItemProvider(int iconRes, int layoutResId, Function1<? super SelectableGroup, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.itemType = iconRes;
        this.layoutId = layoutResId;
        this.onClickListener = (Function1<SelectableGroup, Unit>) onClickListener;
    }

    /**
     * Click handler for the selection image: reports the click to the tracker, then passes the
     * bound group to the listener.
     */
    public static final void onItemClick(GroupItemProvider groupItemProvider, SelectableGroup selectableGroup, View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(groupItemProvider, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(selectableGroup, StringDecoder.decode(new byte[]{}, new byte[]{}));
        groupItemProvider.onClickListener.invoke(selectableGroup);
    }

    /**
     * 更新箭头的旋转角度，可选择是否使用动画
     */
    public final void updateArrow(BaseViewHolder holder, BaseNode groupItem, boolean shouldAnimate) {
        // The node is cast without a type check, so callers must pass a SelectableGroup; both
        // convert methods reach this only after their own instanceof test.
        Intrinsics.checkNotNull(groupItem, StringDecoder.decode(new byte[]{}, new byte[]{}));
        SelectableGroup selectableGroup = (SelectableGroup) groupItem;

        ImageView arrowView = (ImageView) holder.getView(R.id.bu);
        // Expanded groups point the arrow at -180 degrees and collapsed ones at 0. With
        // shouldAnimate the change takes 200 ms with deceleration; otherwise the rotation is set
        // at once, so a rebound recycled row shows the right angle without replaying motion.
        if (selectableGroup.isExpanded()) {
            if (shouldAnimate) {
                ViewCompat.animate(arrowView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(-180f)
                        .start();
            } else {
                arrowView.setRotation(-180f);
            }
        } else {
            if (shouldAnimate) {
                ViewCompat.animate(arrowView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                arrowView.setRotation(0f);
            }
        }


    }

    @Override
    public int getItemViewType() {
        return itemType;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 安全转换
        SelectableGroup groupItem = item instanceof SelectableGroup ? (SelectableGroup) item : null;
        if (groupItem == null) {
            return;
        }

        View root = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ImageTextRowBinding binding = ViewBindingKt.getBinding(root, ImageTextRowBinding.class);

        binding.getRoot().setBackgroundResource(groupItem.getIconRes());
        // The title comes from the group's parent node name, not from the group itself.
        binding.firstText.setText(groupItem.getParent().getName());
        // A selected size of zero or less shows the string from StringDecoder; otherwise the size
        // is formatted by DurationFormatter with 2 as its second argument.
        if (groupItem.getSelectedSize() <= 0) {
            binding.secondText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            binding.secondText.setText(DurationFormatter.format(groupItem.getSelectedSize(), 2));
        }
        AppCompatImageView connect = binding.secondImage;
        Intrinsics.checkNotNullExpressionValue(connect, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The selection image shows the group's checked, partial or unchecked state, and the
        // listener is rebound each time so it refers to the group now shown.
        ArrowIconBinder.setStateIcon(connect, groupItem.getSelectionState());
        final SelectableGroup selectableGroup = groupItem;
        connect.setOnClickListener(view -> onItemClick(GroupItemProvider.this, selectableGroup, view));

        // The arrow angle is set without animation on a full bind; animation is left to the
        // payload path.
        updateArrow(holder, item, false);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item, List<?> payloads) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(payloads, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 安全转换
        SelectableGroup groupItem = item instanceof SelectableGroup ? (SelectableGroup) item : null;
        if (groupItem == null) {
            return;
        }

        View root = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ImageTextRowBinding binding = ViewBindingKt.getBinding(root, ImageTextRowBinding.class);

        // Payload binds refresh the background and, when a 200 payload is present, the arrow,
        // leaving the other views untouched.
        binding.getRoot().setBackgroundResource(groupItem.getIconRes());
        // 筛选出值为 200 的 payload，每个都以动画方式调用 updateArrow
        ArrayList arrayList = new ArrayList();
        // Example: payloads [200, "x", 200L] keep only the first entry, since the Long fails the
        // Integer test, so updateArrow animates once; two Integer 200 entries would animate twice
        // toward the same angle.
        for (Object obj : payloads) {
            if ((obj instanceof Integer) && Intrinsics.areEqual(obj, 200)) {
                arrayList.add(obj);
            }
        }
        for (Object obj : arrayList) {
            updateArrow(holder, item, true);
        }
    }

    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode item, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Expands or collapses this row with animation and notification, passing 200 as the parent
        // payload that the payload convert looks for to animate the arrow. Nothing happens without
        // an attached adapter.
        BaseNodeAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.expandOrCollapse(position, true, true, 200);
        }
    }

}

package com.brisarel.app.cacheclean.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brisarel.app.adapter.ExpandableAdapterBase;
import com.brisarel.app.binding.ImageTripleRowBinding;
import com.brisarel.app.functions.Function1;
import com.brisarel.app.internal.DefaultConstructorMarker;
import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.junkclean.JunkFile;
import com.brisarel.app.kotlin.Unit;
import com.brisarel.app.node.CacheItem;
import com.brisarel.app.node.ExpandableItem;
import com.brisarel.app.provider.BaseItemProvider;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.DurationFormatter;
import com.brisarel.app.viewbinding.ViewBindingKt;
import com.mageapp.fileexplorer.production.R;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ChildItemProvider extends BaseItemProvider {

    public final int itemType;

    public final int layoutId;

    public final Function1<JunkFile, Unit> onClickListener;

    // defaultMask 的各个位表示对应参数使用默认值
    public ChildItemProvider(int iconRes, int layoutResId, Function1 onClickListener, int defaultMask, DefaultConstructorMarker marker) {
        this((defaultMask & 1) != 0 ? 2 : iconRes, (defaultMask & 2) != 0 ? R.layout.af : layoutResId, onClickListener);
    }

    public ChildItemProvider(int iconRes, int layoutResId, Function1<? super JunkFile, Unit> onClickListener) {
        Intrinsics.i(onClickListener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.itemType = iconRes;
        this.layoutId = layoutResId;
        this.onClickListener = (Function1<JunkFile, Unit>) onClickListener;
    }

    public static final void onItemClick(ChildItemProvider childItemProvider, JunkFile junkFile, View view) {
        Tracker.onClick(view);
        Intrinsics.i(childItemProvider, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.i(junkFile, StringDecoder.decode(new byte[]{}, new byte[]{}));
        childItemProvider.onClickListener.invoke(junkFile);
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convertItem(BaseViewHolder holder, CacheItem item) {
        Intrinsics.i(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.i(item, StringDecoder.decode(new byte[]{}, new byte[]{}));

        JunkFile junkFile = item instanceof JunkFile ? (JunkFile) item : null;
        if (junkFile == null) {
            return;
        }
        View root = holder.itemView;
        Intrinsics.h(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ImageTripleRowBinding binding = ViewBindingKt.getBinding(root, ImageTripleRowBinding.class);
        binding.getRoot().setBackgroundResource(junkFile.getIconRes());
        JunkFile junkFile1 = junkFile;
        if (junkFile1.isExpanded()) {
            ViewCompat.animate(binding.firstImage)
                    .setDuration(200)
                    .setInterpolator(new LinearInterpolator())
                    .rotation(90f)
                    .start();
        } else {
            ViewCompat.animate(binding.firstImage)
                    .setDuration(200)
                    .setInterpolator(new LinearInterpolator())
                    .rotation(0f)
                    .start();
        }

        binding.firstText.setText(junkFile1.getName());
        Drawable appIcon = com.blankj.utilcode.util.b.a(junkFile1.getPath());
        if (appIcon == null) {
            appIcon = ContextCompat.getDrawable(getContext(), android.R.mipmap.sym_def_app_icon);
        }
        binding.thirdImage.setImageDrawable(appIcon);
        if (junkFile1.getSize() <= 0) {
            binding.secondText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            binding.secondText.setText(DurationFormatter.format(junkFile1.getSize(), 2));
        }
        AppCompatImageView connect = binding.secondImage;
        Intrinsics.h(connect, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ArrowIconBinder.setArrowIcon(connect, junkFile1.isChecked());
        final JunkFile junkFile2 = junkFile;
        connect.setOnClickListener(view -> onItemClick(ChildItemProvider.this, junkFile2, view));

    }

    @Override
    public void convertPayloads(BaseViewHolder holder, CacheItem item, List<?> payloads) {
        Intrinsics.i(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.i(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.i(payloads, StringDecoder.decode(new byte[]{}, new byte[]{}));
        JunkFile junkFile = item instanceof JunkFile ? (JunkFile) item : null;
        if (junkFile == null) {
            return;
        }
        View root = holder.itemView;
        Intrinsics.h(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImageTripleRowBinding binding = ViewBindingKt.getBinding(root, ImageTripleRowBinding.class);
        binding.getRoot().setBackgroundResource(junkFile.getIconRes());


    }

    @Override
    public void onChildClick(BaseViewHolder holder, View view, CacheItem item, int position) {
        Intrinsics.i(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.i(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.i(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ExpandableItem expandableItem = item instanceof JunkFile ? (JunkFile) item : null;
        if (expandableItem == null) {
            return;
        }

        if (expandableItem.isExpanded()) {
            ExpandableAdapterBase adapter = getAdapter();
            if (adapter != null) {
                ExpandableAdapterBase.collapse(adapter, position, false, false, null, 14, null);
            }
        } else {
            ExpandableAdapterBase adapter = getAdapter();
            if (adapter != null) {
                ExpandableAdapterBase.expand(adapter, position, false, false, false, false, null, null, 126, null);
            }
        }

    }


}

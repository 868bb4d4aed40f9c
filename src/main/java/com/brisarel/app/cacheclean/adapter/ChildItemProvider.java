/*
 * Renders one junk-file row inside the node list and handles its taps. MultiTypeAdapter builds it
 * through the defaulted constructor, which fixes the view type at 2 to match what getItemType
 * returns for JunkFile items. Full binds fill the whole row, while payload binds only refresh the
 * background. A tap on the selection image hands the file to the injected listener, and a tap on
 * the row expands or collapses the node through the owning adapter.
 */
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
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.brisarel.app.binding.ImageTripleRowBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.brisarel.app.junkclean.JunkFile;
import kotlin.Unit;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.util.DurationFormatter;
import com.brisarel.app.viewbinding.ViewBindingKt;
import com.mageapp.fileexplorer.production.R;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ChildItemProvider extends BaseNodeProvider {

    /**
     * View type this provider registers under; the adapter routes an item here when getItemType
     * returns the same number.
     */
    public final int itemType;

    public final int layoutId;

    /**
     * Called with the file whose selection image was tapped; MultiTypeAdapter's handler toggles
     * its selection and notifies the list.
     */
    public final Function1<JunkFile, Unit> onClickListener;

    // defaultMask 的各个位表示对应参数使用默认值
    public ChildItemProvider(int iconRes, int layoutResId, Function1 onClickListener, int defaultMask, DefaultConstructorMarker marker) {
        // Bit 1 of defaultMask replaces the first argument with 2 and bit 2 replaces the layout
        // with R.layout.af; MultiTypeAdapter passes 3, so both defaults apply and the zeros it
        // passes are ignored.
        this((defaultMask & 1) != 0 ? 2 : iconRes, (defaultMask & 2) != 0 ? R.layout.af : layoutResId, onClickListener);
    }

    public ChildItemProvider(int iconRes, int layoutResId, Function1<? super JunkFile, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.itemType = iconRes;
        this.layoutId = layoutResId;
        this.onClickListener = (Function1<JunkFile, Unit>) onClickListener;
    }

    /**
     * Runs as the click listener for the selection image set in convert: the click is reported to
     * the tracker first, then the listener receives the bound file.
     */
    public static final void onItemClick(ChildItemProvider childItemProvider, JunkFile junkFile, View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(childItemProvider, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(junkFile, StringDecoder.decode(new byte[]{}, new byte[]{}));
        childItemProvider.onClickListener.invoke(junkFile);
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

        // Nodes that are not JunkFile are skipped, leaving the recycled view as it was.
        JunkFile junkFile = item instanceof JunkFile ? (JunkFile) item : null;
        if (junkFile == null) {
            return;
        }
        View root = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ImageTripleRowBinding binding = ViewBindingKt.getBinding(root, ImageTripleRowBinding.class);
        binding.getRoot().setBackgroundResource(junkFile.getIconRes());
        JunkFile junkFile1 = junkFile;
        // The 200 ms rotation runs on every full bind, so the first image animates from its
        // current angle to 90 or 0 degrees rather than snapping.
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
        // The file's path is passed as the package name for the app icon lookup; when no icon
        // comes back, the platform default app icon is shown instead.
        Drawable appIcon = com.blankj.utilcode.util.AppUtils.getAppIcon(junkFile1.getPath());
        if (appIcon == null) {
            appIcon = ContextCompat.getDrawable(getContext(), android.R.mipmap.sym_def_app_icon);
        }
        binding.thirdImage.setImageDrawable(appIcon);
        // A size of zero or less shows the string from StringDecoder instead of a formatted size;
        // positive sizes go through DurationFormatter with 2 as its second argument.
        if (junkFile1.getSize() <= 0) {
            binding.secondText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            binding.secondText.setText(DurationFormatter.format(junkFile1.getSize(), 2));
        }
        AppCompatImageView connect = binding.secondImage;
        Intrinsics.checkNotNullExpressionValue(connect, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The image reflects isChecked, not the expansion state. Its listener is replaced on each
        // bind, so a recycled view reports the file it now shows.
        ArrowIconBinder.setArrowIcon(connect, junkFile1.isChecked());
        final JunkFile junkFile2 = junkFile;
        connect.setOnClickListener(view -> onItemClick(ChildItemProvider.this, junkFile2, view));

    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item, List<?> payloads) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(payloads, StringDecoder.decode(new byte[]{}, new byte[]{}));
        JunkFile junkFile = item instanceof JunkFile ? (JunkFile) item : null;
        if (junkFile == null) {
            return;
        }
        View root = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(root, StringDecoder.decode(new byte[]{}, new byte[]{}));
        ImageTripleRowBinding binding = ViewBindingKt.getBinding(root, ImageTripleRowBinding.class);
        // Partial refresh: only the background is reapplied, so name, icon, size and check image
        // keep their last full-bind values.
        binding.getRoot().setBackgroundResource(junkFile.getIconRes());


    }

    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode item, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BaseExpandNode expandableItem = item instanceof JunkFile ? (JunkFile) item : null;
        if (expandableItem == null) {
            return;
        }

        // An expanded row is collapsed, and a collapsed one is expanded through
        // expandAndCollapseOther, which also collapses other expanded nodes. With no adapter
        // attached, the tap does nothing.
        if (expandableItem.isExpanded()) {
            BaseNodeAdapter adapter = getAdapter();
            if (adapter != null) {
                adapter.collapse(position);
            }
        } else {
            BaseNodeAdapter adapter = getAdapter();
            if (adapter != null) {
                adapter.expandAndCollapseOther(position);
            }
        }

    }


}

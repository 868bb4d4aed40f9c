/*
 * Drives a two-level list of junk groups and their files on top of the node adapter. The
 * constructor registers one provider per level, each created with its default view type and
 * layout. Each provider gets a handler that toggles the tapped node's selection, refreshes every
 * data row below the header and then hands the whole data list to the caller's callback.
 * getItemType sends SelectableGroup items to view type 1 and everything else to 2, which must stay
 * in step with those provider defaults.
 */
package com.brisarel.app.cacheclean.adapter;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.chad.library.adapter.base.BaseNodeAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.junkclean.JunkFile;
import com.brisarel.app.junkclean.SelectableGroup;
import kotlin.Unit;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.brisarel.app.text.StringDecoder;

import java.util.List;

/**
 * 多类型列表的适配器
 * 通过 [GroupItemProvider] 和 [ChildItemProvider] 来区分不同类型的列表项:
 *
 * [GroupItemProvider]: 适配器提供者，用于处理分组项的渲染
 * [ChildItemProvider]: 适配器提供者，用于处理子项的渲染
 */
@StabilityInferred(parameters = 0)
public final class MultiTypeAdapter extends BaseNodeAdapter {

    public static final Companion Companion = new Companion(null);

    /**
     * 构造函数，接收列表数据变化时的回调
     */
    public MultiTypeAdapter(Function1<? super List<? extends BaseNode>, Unit> onItemsChanged) {
        super();
        Intrinsics.checkNotNullParameter(onItemsChanged, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.onItemsChanged = (Function1<List<? extends BaseNode>, Unit>) onItemsChanged;

        // 头部布局中子 View 的数量，作为刷新范围的起始位置
        final class ChildCountProvider extends Lambda<Integer> implements Function0<Integer> {
            public ChildCountProvider() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                // Returns 0 when there is no header layout, so the refresh then starts at the
                // first position.
                ViewGroup group = MultiTypeAdapter.this.getHeaderLayout();
                return group != null ? group.getChildCount() : 0;
            }
        }

        final ChildCountProvider childCountProvider = new ChildCountProvider();

        final class GroupSelectionHandler extends Lambda implements Function1 {
            public GroupSelectionHandler() {
                super(1);
            }

            public final void handle(SelectableGroup selectableGroup) {
                Intrinsics.checkNotNullParameter(selectableGroup, StringDecoder.decode(new byte[]{}, new byte[]{}));
                selectableGroup.toggleSelection();
                // The refresh range starts at the header's child count and spans the full data
                // size. For example, a header with 1 child and 5 data items notifies positions 1
                // through 5, so every data row is refreshed, not only the tapped one.
                MultiTypeAdapter.this.notifyItemRangeChanged(((Number) childCountProvider.invoke()).intValue(), MultiTypeAdapter.this.getData().size());
                // The callback receives the adapter's whole data list after the change, not just
                // the toggled group.
                MultiTypeAdapter.this.getOnItemsChanged().invoke(MultiTypeAdapter.this.getData());
            }

            @Override
            public Object invoke(Object obj) {
                handle((SelectableGroup) obj);
                return Unit.INSTANCE;
            }
        }

        // 添加 GroupItemProvider 处理器，用于处理分组项的展开和折叠事件
        GroupItemProvider groupItemProvider = new GroupItemProvider(0, 0, new GroupSelectionHandler(), 3, null);
        addItemProvider(groupItemProvider);

        final class JunkFileSelectionHandler extends Lambda implements Function1 {
            public JunkFileSelectionHandler() {
                super(1);
            }

            public final void handle(JunkFile junkFile) {
                Intrinsics.checkNotNullParameter(junkFile, StringDecoder.decode(new byte[]{}, new byte[]{}));
                junkFile.toggleSelection();
                // Same refresh and callback as the group handler, after toggling only this file.
                MultiTypeAdapter.this.notifyItemRangeChanged(((Number) childCountProvider.invoke()).intValue(), MultiTypeAdapter.this.getData().size());
                MultiTypeAdapter.this.getOnItemsChanged().invoke(MultiTypeAdapter.this.getData());
            }

            @Override
            public Object invoke(Object obj) {
                handle((JunkFile) obj);
                return Unit.INSTANCE;
            }
        }

        // 添加 ChildItemProvider 处理器，用于处理子项的渲染和事件处理
        ChildItemProvider childItemProvider = new ChildItemProvider(0, 0, new JunkFileSelectionHandler(), 3, null);
        addItemProvider(childItemProvider);
    }

    /**
     * 重写获取 item 类型的方法
     *
     * @param data 数据列表
     * @param position 当前位置
     * @return 返回 item 的类型值
     */
    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        Intrinsics.checkNotNullParameter(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Types here must match the providers' view types; anything that is not a SelectableGroup,
        // including unknown node kinds, is routed to the file row provider.
        BaseNode item = data.get(position);
        if (item instanceof SelectableGroup) {
            return 1; // 返回1表示这是一个父项（GroupItemProvider）
        } else if (item instanceof JunkFile) {
            return 2; // 返回2表示这是一个子项（ChildItemProvider）
        } else {
            return 2;
        }
    }

    public final Function1<List<? extends BaseNode>, Unit> getOnItemsChanged() {
        return onItemsChanged;
    }

    /**
     * Caller's callback for selection changes, invoked by both toggle handlers with getData().
     */
    public final Function1<List<? extends BaseNode>, Unit> onItemsChanged;

    public static final class Companion {

        public Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}

/*
 * Describes one item type for a list adapter. Subclasses supply the layout id, the item type and
 * convert, which binds an item to a holder. createViewHolder inflates getLayoutId() into a
 * BaseViewHolder, and the click hooks do nothing by default. The owning adapter is held weakly and
 * the context directly, and both are set from outside through setAdapter and setContext. The click
 * and long-click id lists are built on first access, one list per instance.
 */
package com.brisarel.app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brisarel.app.adapter.AdapterDataSource;
import com.brisarel.app.functions.Function0;
import com.brisarel.app.internal.Intrinsics;
import com.brisarel.app.internal.Lambda;
import com.brisarel.app.kotlin.Lazy;
import com.brisarel.app.kotlin.LazyKt;
import com.brisarel.app.kotlin.LazyThreadSafetyMode;
import com.brisarel.app.viewext.ViewInflaters;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter<T> {

  /**
   * Built on first getValue by ChildClickIdsFactory. LazyThreadSafetyMode.NONE adds no locking, so
   * the first access should come from a single thread.
   */
  public final Lazy childClickIds = LazyKt.lazy(LazyThreadSafetyMode.NONE, ChildClickIdsFactory.INSTANCE);

  public final Lazy longClickIds = LazyKt.lazy(LazyThreadSafetyMode.NONE, LongClickIdsFactory.INSTANCE);

  /**
   * Weak, so this delegate does not keep the adapter alive. It stays null until setAdapter runs.
   */
  public WeakReference<AdapterDataSource<T>> adapter;

  public Context context;

  public abstract void convert(BaseViewHolder helper, T item);

  /**
   * The default ignores payloads. Override it to rebind only part of a holder.
   */
  public void convertPayloads(BaseViewHolder helper, T item, List<? extends Object> payloads) {
    Intrinsics.checkNotNullParameter(helper, "helper");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
  }

  /**
   * Returns null both when setAdapter was never called and when the referenced adapter has been
   * collected.
   */
  public AdapterDataSource<T> getAdapter() {
    WeakReference<?> weakReef = this.adapter;
    return weakReef == null ? null : (AdapterDataSource<T>) weakReef.get();
  }

  /**
   * This method and getChildClickIdList return the same lazily built list, so ids added through
   * either one are seen by both.
   */
  public final ArrayList<Integer> getChildClickIds() {
    return getChildClickIdList();
  }

  public final ArrayList<Integer> getLongClickIds() {
    return getLongClickIdList();
  }

  public final ArrayList<Integer> getChildClickIdList() {
    return (ArrayList<Integer>) childClickIds.getValue();
  }

  /**
   * If setContext has not run, this goes to Intrinsics.throwUninitializedPropertyAccessException
   * with the property name.
   */
  public final Context getContext() {
    Context context = this.context;
    if (context != null) {
      return context;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("context");
      return null;
    }
  }

  public final ArrayList<Integer> getLongClickIdList() {
    return (ArrayList<Integer>) longClickIds.getValue();
  }

  @LayoutRes
  public abstract int getLayoutId();

  public abstract int getItemType();

  public void onItemChildClick(BaseViewHolder helper, View view, T item, int position) {
    Intrinsics.checkNotNullParameter(helper, "helper");
    Intrinsics.checkNotNullParameter(view, "view");
  }

  /**
   * Returning false leaves the long click marked as not handled.
   */
  public boolean onItemChildLongClick(BaseViewHolder helper, View view, T item, int position) {
    Intrinsics.checkNotNullParameter(helper, "helper");
    Intrinsics.checkNotNullParameter(view, "view");
    return false;
  }

  public void onItemClick(BaseViewHolder helper, View view, T item, int position) {
    Intrinsics.checkNotNullParameter(helper, "helper");
    Intrinsics.checkNotNullParameter(view, "view");
  }

  /**
   * viewType is ignored. Every holder comes from the single layout that getLayoutId() returns.
   */
  public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    return new BaseViewHolder(ViewInflaters.inflateView(parent, getLayoutId()));
  }

  /**
   * The default false reports the long click as not consumed.
   */
  public boolean onItemLongClick(BaseViewHolder helper, View view, T item, int position) {
    Intrinsics.checkNotNullParameter(helper, "helper");
    Intrinsics.checkNotNullParameter(view, "view");
    return false;
  }

  public void onViewAttachedToWindow(BaseViewHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
  }

  public void onViewDetachedFromWindow(BaseViewHolder holder) {
    Intrinsics.checkNotNullParameter(holder, "holder");
  }

  public void onViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
  }

  /**
   * Each call wraps the adapter in a new WeakReference and replaces any earlier one.
   */
  public final void setAdapter(AdapterDataSource<T> adapter) {
    Intrinsics.checkNotNullParameter(adapter, "adapter");
    this.adapter = new WeakReference<>(adapter);
  }

  public final void setContext(Context context) {
    Intrinsics.checkNotNullParameter(context, "<set-?>");
    this.context = context;
  }

  /**
   * One shared stateless INSTANCE, but each invoke returns a fresh empty list. Delegates therefore
   * never share id lists.
   */
  public static final class ChildClickIdsFactory extends Lambda<ArrayList<Integer>> implements Function0<ArrayList<Integer>> {
    public static final ChildClickIdsFactory INSTANCE = new ChildClickIdsFactory();

    public ChildClickIdsFactory() {
      super(0);
    }

    @Override
    public final ArrayList<Integer> invoke() {
      return new ArrayList<>();
    }
  }

  public static final class LongClickIdsFactory extends Lambda<ArrayList<Integer>> implements Function0<ArrayList<Integer>> {
    public static final LongClickIdsFactory INSTANCE = new LongClickIdsFactory();

    public LongClickIdsFactory() {
      super(0);
    }

    @Override
    public final ArrayList<Integer> invoke() {
      return new ArrayList<>();
    }
  }

}

/*
 * Shows grouped recent items in a vertical RecyclerView, and swaps in an empty view when the view
 * model reports nothing to show. Three lazily built objects work together: the selection manager,
 * a GroupAdapter built on it, and the activity-scoped AdjacentViewModel. onCreate styles the
 * system bars, binds the views, starts observing the view model's empty state and section flow,
 * and then asks for data. A scroll listener asks again when the end of the list is reached, and
 * each emitted batch of sections is appended to the adapter.
 */
package com.brisarel.file.module.recent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.brisarel.app.v5.GroupAdapter;
import com.brisarel.app.analytics2.AdPresenter;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import com.brisarel.app.file.FileBrowserView;
import com.brisarel.app.file.FileListFragment;
import com.brisarel.app.file.FileSorter;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.utils.OptionsHost;
import com.brisarel.app.media2.MediaFile;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.media.RecyclerSpacingHelper;
import com.brisarel.app.storage3.FileListAdapter;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.navigation.DpUtils;
import com.brisarel.app.recent.AdjacentViewModel;
import com.brisarel.file.R;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import kotlin.KotlinNothingValueException;

public class AdjacentActivity extends AppCompatActivity implements FileBrowserView, OptionsHost {
    /**
     * Built on first use. Creating the adapter also forces it, because the adapter factory passes
     * the selection manager into GroupAdapter.
     */
    public final Lazy selectionManagerLazy;
    public final Lazy adapterLazy;
    /**
     * Resolved through the activity's ViewModelStore, so every access returns the same
     * AdjacentViewModel while that store lives.
     */
    public final Lazy viewModelLazy;
    /**
     * View fields stay null until initViews runs, and stay null if the layout lacks the matching
     * id, which is why every use checks for null.
     */
    public View emptyView;
    public RecyclerView recyclerView;
    public ImageView backButton;
    public TextView titleView;
    public FrameLayout container;

    public AdjacentActivity() {
        // Passing the layout id makes the activity inflate it during super.onCreate, so views can
        // be looked up right after that call.
        super(R.layout.b);
        final class SelectionManagerFactory extends Lambda<FileListFragment> implements Function0<FileListFragment> {
            public SelectionManagerFactory() {
                super(0);
            }

            @Override
            public final FileListFragment invoke() {
                FileListFragment selectionManager = new FileListFragment(AdjacentActivity.this);
                // The toggle callback reapplies the navigation bar styling whenever the selection
                // manager reports a toggle.
                selectionManager.setToggleCallback(new StatusBarListener(AdjacentActivity.this));
                return selectionManager;
            }
        }
        this.selectionManagerLazy = LazyKt.lazy(new SelectionManagerFactory());
        final class AdapterFactory extends Lambda<GroupAdapter> implements Function0<GroupAdapter> {
            public AdapterFactory() {
                super(0);
            }

            @Override
            public final GroupAdapter invoke() {
                // Calling the selection manager getter here means the adapter and the activity
                // share one selection manager instance.
                return new GroupAdapter(AdjacentActivity.this, accessSelectionManager(AdjacentActivity.this), false, true);
            }
        }
        this.adapterLazy = LazyKt.lazy(new AdapterFactory());
        // The three providers supply the store, the default factory and the creation extras. The
        // extras provider gets no producer, so it falls back to the activity's defaults.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AdjacentViewModel.class),
                new ViewModelStoreProvider(this),
                new DefaultFactoryProvider(this),
                new CreationExtrasProvider(null, this));
    }

    /**
     * Static helpers that the nested handler classes, PagingScrollListener and RecentListCollector
     * use to reach this activity's views, adapter, selection manager and view model.
     */
    public static final View accessEmptyView(AdjacentActivity activity) {
        return activity.emptyView;
    }

    public static final FileListFragment accessSelectionManager(AdjacentActivity activity) {
        return activity.getSelectionManager();
    }

    public static final RecyclerView accessRecyclerView(AdjacentActivity activity) {
        return activity.recyclerView;
    }

    public static final GroupAdapter accessAdapter(AdjacentActivity activity) {
        return activity.getAdapter2();
    }

    public static final AdjacentViewModel accessViewModel(AdjacentActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Back-arrow handler: it shows an ad through AdPresenter before finishing, as onBackPressed
     * does when the selection manager does not consume the press.
     */
    public static final void onBackClicked(AdjacentActivity activity, View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPresenter.showAd$default(activity, null, null, 6, null);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent with light content, and the navigation bar gets
        // R.color.b with dark icons; none of these settings apply until init() is called.
        ImmersionBar immersionBar = ImmersionBar.with(this, false);
        Intrinsics.checkNotNullExpressionValue(immersionBar, StringDecoder.decode(new byte[]{}, new byte[]{}));
        immersionBar.transparentStatusBar();
        immersionBar.navigationBarColor(R.color.b);
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
        // Views can only be bound here because super.onCreate has already inflated the layout. The
        // observers are registered before the first requestData call.
        initViews();
        observeDataChange();
        getViewModel().requestData();
        AdPresenter.showAd$default(this, null, null, 6, null);
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public void onDataChanged() {
        // Refreshes every row rather than a range, which the lint suppression above acknowledges.
        getAdapter2().notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // When handleBackPressed returns true, the selection manager has consumed the press, so
        // the activity stays open and no ad is shown.
        if (!getSelectionManager().handleBackPressed()) {
            AdPresenter.showAd$default(this, null, null, 6, null);
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 456 with RESULT_OK (-1) triggers a refresh through the selection
        // manager; cancelled or other results are ignored.
        if (requestCode == 456 && resultCode == -1) {
            getSelectionManager().setMode(FileListFragment.SortCallback.REFRESH);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public List<MediaFile> getItems() {
        // Exposes the adapter's getAllItems() result; the Kotlin null check throws if the adapter
        // returns null.
        List<MediaFile> allItems = getAdapter2().getAllItems();
        Intrinsics.checkNotNullExpressionValue(allItems, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return allItems;
    }

    @Override
    public void setSort(String sortOption, FileSorter fileSorter) {
        Intrinsics.checkNotNullParameter(sortOption, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fileSorter, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clears the groups already shown and resets the view model, so sections collected
        // afterwards are added to an empty group list.
        getAdapter2().getGroups().clear();
        getViewModel().reset();
    }

    @Override
    public FileListAdapter getAdapter() {
        // The FileBrowserView adapter slot returns the DEFAULT constant, while the list itself is
        // driven by the GroupAdapter from getAdapter2().
        return FileListAdapter.DEFAULT;
    }

    @Override
    public View findViewById2(int id) {
        return findViewById(id);
    }

    /**
     * These getters force their Lazy on the first call, and later calls return the same instance.
     */
    public final FileListFragment getSelectionManager() {
        return (FileListFragment) this.selectionManagerLazy.getValue();
    }

    public final GroupAdapter getAdapter2() {
        return (GroupAdapter) this.adapterLazy.getValue();
    }

    public final AdjacentViewModel getViewModel() {
        return (AdjacentViewModel) this.viewModelLazy.getValue();
    }

    public final void initViews() {
        this.backButton = findViewById(R.id.q);
        this.titleView = findViewById(R.id.c0);
        this.container = findViewById(R.id.m);
        this.recyclerView = findViewById(R.id.k);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Adds 10dp of item spacing, converted to pixels for the current screen density.
            RecyclerSpacingHelper.addSpacing(recyclerView, DpUtils.dpToPx(10.0f));
        }
        this.emptyView = findViewById(R.id.k0);
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(R.string.H);
        }
        ImageView imageView = this.backButton;
        if (imageView != null) {
            imageView.setOnClickListener((view) -> onBackClicked(this, view));
        }
        ImageView imageView2 = findViewById(R.id.B);
        if (imageView2 != null) {
            imageView2.setVisibility(View.GONE);
        }
        // The same layout manager is handed to the scroll listener, which reads the last visible
        // position from it to decide when to request more data.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(linearLayoutManager);
            recyclerView2.setAdapter(getAdapter2());
            recyclerView2.addOnScrollListener(new PagingScrollListener(recyclerView2, this, linearLayoutManager));
        }
    }

    public final void observeDataChange() {
        LiveData<Boolean> emptyState = getViewModel().getEmptyState();
        // Shows the empty view instead of the list while there is nothing to display.
        final class EmptyStateHandler extends Lambda implements Function1 {
            public EmptyStateHandler() {
                super(1);
            }

            public final void onEmptyStateChanged(Boolean isEmpty) {
                Intrinsics.checkNotNullExpressionValue(isEmpty, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The two branches mirror each other, so exactly one of the empty view and the
                // list is visible.
                if (isEmpty) {
                    View view = accessEmptyView(AdjacentActivity.this);
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                    View list = accessRecyclerView(AdjacentActivity.this);
                    if (list != null) {
                        list.setVisibility(View.GONE);
                    }
                } else {
                    View view = accessEmptyView(AdjacentActivity.this);
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    View list = accessRecyclerView(AdjacentActivity.this);
                    if (list != null) {
                        list.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                onEmptyStateChanged((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        EmptyStateHandler emptyStateHandler = new EmptyStateHandler();
        // Observing with this activity as the owner ties the subscription to its lifecycle, so
        // updates stop once it is destroyed.
        emptyState.observe(this, new FunctionObserver(emptyStateHandler));
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Collects the recent sections for as long as the lifecycle scope is active.
        @DebugMetadata(c = "com.brisarel.file.module.recent.AdjacentActivity$observeDataChange$2", f = "AdjacentActivity.kt", l = 93, m = "invokeSuspend")
        final class RecentListLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * Resume point of the coroutine: 0 before collecting, and 1 once collect has been
             * started.
             */
            public int label;

            public RecentListLoader(Continuation<? super RecentListLoader> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new RecentListLoader((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                return ((RecentListLoader) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // A first run (label 0) starts collecting. A resume (label 1) only rethrows any
                // failure passed in. Any other label is an illegal state.
                int currentLabel = label;
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    Flow sections = accessViewModel(AdjacentActivity.this).getAdjacentItems();
                    RecentListCollector collector = new RecentListCollector<>(AdjacentActivity.this);
                    // The label is set before collect so that, if collect suspends and later
                    // resumes, this method picks up in the label 1 branch.
                    label = 1;
                    if (sections.collect(collector, this) == suspended) {
                        return suspended;
                    }
                }
                // Reaching this point means collect returned normally, which its Nothing result
                // type rules out, so it is raised as an error.
                throw new KotlinNothingValueException();
            }
        }
        // Launched in the lifecycle's coroutine scope, so collection is cancelled when the
        // lifecycle is destroyed. The empty context and default start leave scheduling to the
        // scope's own context.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecentListLoader(null));
    }
}

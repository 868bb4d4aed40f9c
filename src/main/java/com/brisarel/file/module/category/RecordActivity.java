/*
 * Shows the contents of one file category read from the launching intent. onCreate styles the
 * system bars, reads the category, binds the views and header, starts observing the view model,
 * then asks it for files with a default sorter. The observer picks one of two coroutine jobs by
 * whether the view model treats the category as a sort type: one feeds grouped sections to a
 * GroupAdapter, the other plain records to an ItemAdapter, and either shows the empty view on an
 * empty list. The activity also lets the file browser and options interfaces read the category,
 * items and adapter mode and request re-sorted data.
 */
package com.brisarel.file.module.category;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.brisarel.app.v5.GroupAdapter;
import com.brisarel.app.v5.ItemAdapter;
import com.brisarel.app.analytics2.AdPresenter;
import com.brisarel.app.category.RecordViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import com.brisarel.app.feed.AppSection;
import com.brisarel.app.category.FileAdapter;
import com.brisarel.app.file.BooleanCallback;
import com.brisarel.app.file.FileBrowserView;
import com.brisarel.app.file.FileListFragment;
import com.brisarel.app.file.FileSorter;
import com.brisarel.app.file.RecordConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import com.brisarel.app.media.RecyclerSpacingHelper;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.storage3.FileListAdapter;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.navigation.DpUtils;
import com.brisarel.app.utils.OptionsHost;
import com.brisarel.file.R;
import com.gyf.immersionbar.ImmersionBar;

import java.io.Serializable;
import java.util.List;

/**
 * Lists the records of the single category passed in through the intent.
 */
public final class RecordActivity extends AppCompatActivity implements FileBrowserView,OptionsHost{
    /**
     * Created on the first getConfig call from the shared factory, then reused; it is handed to
     * the record adapter when that adapter is built.
     */
    public final Lazy<RecordConfig> configLazy = LazyKt.lazy(RecordConfigFactory.INSTANCE);

    /**
     * Built on first use; the same helper is shared by both adapters and is asked first on every
     * back press.
     */
    public final Lazy<FileListFragment> permissionHelper = LazyKt.lazy(new PermissionHelperFactory());
    /**
     * Resolves RecordViewModel on first access from this activity's store, with the default
     * factory and default creation extras, so it is kept across configuration changes like other
     * store-held view models.
     */
    public final Lazy<RecordViewModel> viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(RecordViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this));
    /**
     * Category read from the intent in onCreate; it drives the header, which job observes data,
     * the adapter mode and each file request.
     */
    public FileAdapter category;
    /**
     * The view references below stay null until initViews runs, so nothing may touch them earlier.
     */
    public FrameLayout containerLayout;
    public ImageView backView;
    public TextView titleView;
    public RecyclerView recyclerView;

    public View emptyView;

    public ImageView typeIcon;
    /**
     * At most one of each adapter is created, on its first data delivery, then reused for later
     * lists.
     */
    public ItemAdapter recordAdapter;
    public GroupAdapter categoryAdapter;

    public RecordActivity() {
        // The base class inflates this layout during super.onCreate, which is what lets initViews
        // find the views.
        super(R.layout.b);
    }

    /**
     * Creates the file list helper and restyles the status bar whenever its mode toggles.
     */
    private final class PermissionHelperFactory extends Lambda<FileListFragment> implements Function0<FileListFragment> {
        PermissionHelperFactory() {
            super(0);
        }

        @Override
        public final FileListFragment invoke() {
            // The helper is tied to this activity; its toggle callback reapplies the navigation
            // bar colour and dark icons each time its mode changes.
            final FileListFragment helper = new FileListFragment(RecordActivity.this);
            helper.setToggleCallback(new BooleanCallback() {
                @Override
                public void onToggled(boolean isSelectable) {
                    if (isSelectable) {
                        ImmersionBar bar = ImmersionBar.with(RecordActivity.this, false);
                        bar.navigationBarColor(R.color.b);
                        bar.navigationBarDarkIcon(true);
                        bar.init();
                    } else {
                        ImmersionBar bar = ImmersionBar.with(RecordActivity.this, false);
                        bar.navigationBarColor(R.color.b);
                        bar.navigationBarDarkIcon(true);
                        bar.init();
                    }
                }
            });
            return helper;
        }
    }

    public final RecordConfig getConfig() {
        return configLazy.getValue();
    }

    public final FileListFragment getPermissionHelper() {
        return permissionHelper.getValue();
    }

    public final RecordViewModel getViewModel() {
        return viewModel.getValue();
    }

    public final void updateHeader() {
        // With no category the title is blank, and the type icon is hidden because null matches
        // neither APK nor DOCUMENT.
        String title = category != null ? category.getTitle() : null;
        titleView.setText(title != null ? title : "");

        if(category==FileAdapter.APK || category==FileAdapter.DOCUMENT){
            typeIcon.setVisibility(View.VISIBLE);
        }else{
            typeIcon.setVisibility(View.GONE);
        }

    }


    public final void initViews() {
        View view= findViewById(R.id.m);
        // Each lookup is checked, so a missing view fails here at once rather than later when it
        // is used.
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        containerLayout = (FrameLayout) view;

        backView= findViewById(R.id.q);
        Intrinsics.checkNotNullExpressionValue(backView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        emptyView= findViewById(R.id.k0);
        Intrinsics.checkNotNullExpressionValue(emptyView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        titleView = findViewById(R.id.c0);
        Intrinsics.checkNotNullExpressionValue(titleView, StringDecoder.decode(new byte[]{}, new byte[]{}));

        recyclerView = findViewById(R.id.k);
        Intrinsics.checkNotNullExpressionValue(recyclerView, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Vertical, non-reversed list; the spacing helper adds a 10 dp gap converted to pixels.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        RecyclerSpacingHelper.addSpacing(recyclerView, DpUtils.dpToPx(10f));

        typeIcon = findViewById(R.id.B);
        Intrinsics.checkNotNullExpressionValue(typeIcon, StringDecoder.decode(new byte[]{}, new byte[]{}));


        // The back arrow goes through onBackClicked, which shows an ad and finishes without
        // consulting the permission helper first.
        backView.setOnClickListener(v -> onBackClicked(this,v));

    }

    public final void loadRecords(){
        // The first load always uses a fresh default sorter; setSort reloads with a chosen one.
        if(category!=null){
            getViewModel().requestFiles(category, new FileSorter());
        }
    }

    public final void observeDataChange(){
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs in the lifecycle's coroutine scope, so the collection it starts is cancelled when
        // the activity is destroyed.
        BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DataChangeJob(null));
    }

    public final void showEmptyState(){
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public final void showRecords(List<MediaFile> records) {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // The adapter is built with the first list and then also given it through setItems; later
        // calls only update the existing adapter.
        if (recordAdapter == null) {
            recordAdapter = new ItemAdapter(this,records,getConfig(), getPermissionHelper());
            recyclerView.setAdapter(recordAdapter);
        }
        if(recordAdapter!=null){
            recordAdapter.setItems(records);
        }
    }

    public final void showCategories(List<AppSection> groupInfoList) {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        // Built without data; groups reach it only through setGroups.
        if (categoryAdapter == null) {
            categoryAdapter = new GroupAdapter(this, getPermissionHelper(),false,true);
            recyclerView.setAdapter(categoryAdapter);
        }
        if(categoryAdapter!=null){
            categoryAdapter.setGroups(groupInfoList);
        }

    }

    @Override
    public FileListAdapter getAdapter() {
        // Seven categories use the sort mode and every other one, including a null category, the
        // normal mode; for example IMAGE gives SORT and APK gives NORMAL.
        return (category == FileAdapter.IMAGE ||
                category == FileAdapter.VIDEO ||
                category == FileAdapter.AUDIO ||
                category == FileAdapter.ZIP ||
                category == FileAdapter.DOWNLOAD ||
                category == FileAdapter.FIRST_CATEGORY ||
                category == FileAdapter.SECOND_CATEGORY) ? FileListAdapter.SORT : FileListAdapter.NORMAL;
    }

    @Override
    public FileAdapter getFooterAdapter() {
        // Returns the current category, which is null before onCreate has read it.
        return category;
    }

    @Override
    public void setSort(String title, FileSorter sorter) {
        // Ignored when either is null; otherwise the view model reloads and the running collector
        // redraws the list.
        if(category!=null && sorter!=null){
            getViewModel().requestFiles(category, sorter);
        }
    }
    @Override
    public Context getContext(){
        return this;
    }

    @Override
    public void onBackPressed() {
        // If the helper consumes the press, the screen stays open and no ad is shown.
        if (getPermissionHelper().handleBackPressed()) {
            return;
        }
        // Otherwise an ad is shown before the default back handling closes the screen.
        AdPresenter.showAd$default(this, null, null, 6, null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar bar = ImmersionBar.with(this, false);
        bar.transparentStatusBar();
        bar.navigationBarColor(R.color.b);
        bar.statusBarDarkFont(false);
        bar.navigationBarDarkIcon(true);
        bar.init();
        // A missing intent gives null here, which the next check turns into an exception, as does
        // a missing extra.
        Serializable serializableExtra = getIntent()!=null?getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{})):null;
        Intrinsics.checkNotNull(serializableExtra, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An extra of any other type fails this cast.
        category = (FileAdapter) serializableExtra;
        // Order matters: the views must exist before the header fills them, the observer is
        // launched before the first request, and all of these need the category set above.
        initViews();
        updateHeader();
        observeDataChange();
        loadRecords();
        // An ad is requested on every creation, including when a configuration change recreates
        // the activity.
        AdPresenter.showAd$default(this, null, null, 6, null);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDataChanged() {
        // Redraws every row of whichever adapters have been created so far.
        if (recordAdapter != null) {
            recordAdapter.notifyDataSetChanged();
        }
        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Click handler for the back view; the tracker is told of the click before the ad is shown and
     * the activity finishes.
     */
    public static final void onBackClicked(RecordActivity activity, View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPresenter.showAd$default(activity, null, null, 6, null);
        activity.finish();
    }

    @Override
    public List<MediaFile> getItems() {
        // Prefers the record adapter's items, falls back to all items of the group adapter, and
        // gives null before either adapter exists.
        return recordAdapter!=null?recordAdapter.getItems():(categoryAdapter!=null?categoryAdapter.getAllItems():null);
    }

    @Override
    public View findViewById2(int id) {
        return findViewById(id);
    }

    /**
     * Static entry points the load jobs use to update the screen.
     */
    public static final void onEmptyState(RecordActivity activity) {
        activity.showEmptyState();
    }

    public static final void onCategoriesLoaded(RecordActivity activity, List list) {
        activity.showCategories(list);
    }

    public static final void onRecordsLoaded(RecordActivity activity, List list) {
        activity.showRecords(list);
    }

    /**
     * Starts collecting either the grouped items or the plain records, depending on the category.
     */
    @DebugMetadata(c = "com.brisarel.file.module.category.RecordActivity$observeDataChange$1", f = "RecordActivity.kt", l = {}, m = "invokeSuspend")
    public final class DataChangeJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // Runs once: it has no suspension point, so only label 0 is valid.
        int label;
        // Coroutine scope handed in by create; the chosen load job is launched in it as a child.
        private Object scope;

        DataChangeJob(Continuation<? super DataChangeJob> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            DataChangeJob dataChangeJob = new DataChangeJob((Continuation) continuation);
            dataChangeJob.scope = obj;
            return (Continuation<Unit>) (Continuation) dataChangeJob;
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((DataChangeJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            // The view model decides from the category which of its two flows is fed; exactly one
            // matching collector is launched per run.
            if (RecordActivity.accessViewModel(RecordActivity.this).isSortType(RecordActivity.accessCategory(RecordActivity.this))) {
                BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CategoryLoadJob(RecordActivity.this, null));
            } else {
                BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecordLoadJob(RecordActivity.this, null));
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Accessors used by the jobs; accessViewModel creates the view model lazily if that has not
     * happened yet.
     */
    public static final FileAdapter accessCategory(RecordActivity recordActivity) {
        return recordActivity.category;
    }

    public static final RecordViewModel accessViewModel(RecordActivity recordActivity) {
        return recordActivity.getViewModel();
    }
}

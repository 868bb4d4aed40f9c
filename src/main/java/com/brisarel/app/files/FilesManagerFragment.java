/*
 * Home screen for file browsing: it shows a feature list, a storage panel with a progress bar, and
 * a header list of category groups, and keeps them in step with a fragment-scoped view model.
 * Views are wired in onViewCreated, where a coroutine feeds the view model's state into
 * FilesStateCollector, which calls back into the static accessors here. Every navigation click
 * passes through requestPermissionsDefault, so other screens open only once storage access is
 * granted. Each resume asks the view model for fresh statistics.
 */
package com.brisarel.app.files;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisarel.app.binding.BrowserBinding;
import com.brisarel.app.binding.TextOnlyBinding;
import com.brisarel.app.category.FileAdapter;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import com.brisarel.app.file.FileListFragment;
import kotlinx.coroutines.flow.SharedFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.brisarel.app.v5.GroupAdapter;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import com.brisarel.app.navigation.HtmlText;
import com.brisarel.app.navigation.IntentHelper;
import com.brisarel.app.options.OptionsActivity;
import com.brisarel.app.permission.PermissionChecker;
import com.brisarel.app.permission.PermissionRequest;
import kotlin.reflect.KProperty;
import com.brisarel.app.storage2.StorageAccessHelper;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.ui.StatusBarUtils;
import com.brisarel.app.util.PermissionUtils;
import com.brisarel.app.viewbinding.FragmentBindingDelegate;
import com.brisarel.app.viewbinding.ViewBindingKt;
import com.brisarel.file.module.category.RecordActivity;
import com.brisarel.file.module.recent.AdjacentActivity;

import java.util.Arrays;
import java.util.List;

import kotlin.KotlinNothingValueException;

import com.mageapp.fileexplorer.production.R;

@StabilityInferred(parameters = 0)
public final class FilesManagerFragment extends Fragment {
    /**
     * Holds the property reference that the binding delegate needs as its key in getBinding; index
     * 0 is its only entry.
     */
    public static final KProperty<Object>[] DELEGATES;
    public static final int FIELD_COUNT;

    /**
     * Builds the BrowserBinding for this fragment's view and is read only through getBinding,
     * keyed by DELEGATES[0].
     */
    public final FragmentBindingDelegate binding = new FragmentBindingDelegate<>(BrowserBinding.class);
    /**
     * Fragment-scoped view model, created on the first getViewModel call from the store, extras
     * and factory providers built in the constructor.
     */
    public final Lazy viewModel;
    /**
     * Lazy FilesAdapter for the feature list, built on the first getItemAdapter call with its
     * click listener already attached.
     */
    public final Lazy itemAdapter;
    /**
     * Lazy GroupAdapter for the header's category list, built on the first getSecondaryAdapter
     * call.
     */
    public final Lazy secondaryAdapter;

    static {
        KProperty[] properties = new KProperty[1];
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        Class<FilesManagerFragment> owner = FilesManagerFragment.class;
        String signature = StringDecoder.decode(new byte[]{}, new byte[]{});
        properties[0] = Reflection.property1(new PropertyReference1Impl(owner, name, signature, 0));
        DELEGATES = properties;
        FIELD_COUNT = 8;
    }

    public FilesManagerFragment() {
        // Passing the layout id to the Fragment constructor lets the base class inflate the view,
        // so no onCreateView override is needed.
        super(R.layout.a5);
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // FragmentProvider wrapped in OwnerProvider resolves to this fragment, so the view model
        // lives in this fragment's own store. The one ownerDelegate is shared by the store, extras
        // and factory providers so that all three see the same owner; NONE makes it an
        // unsynchronized lazy.
        Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer));
        // The null extras producer makes CreationExtrasProvider fall back to this fragment's
        // default extras.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(FilesViewModel.class),
                new ViewModelStoreProvider(ownerDelegate),
                new CreationExtrasProvider(null, ownerDelegate),
                new FactoryProvider(this, ownerDelegate)
        );

        final class ItemAdapterFactory extends Lambda<FilesAdapter> implements Function0<FilesAdapter> {
            public ItemAdapterFactory() {
                super(0);
            }

            /**
             * Opens the record screen for the clicked item's type. The launch still waits on the
             * storage permission gate inside openRecord.
             */
            public void onItemClick(FilesAdapter adapter, FilesManagerFragment fragment,
                                    BaseQuickAdapter clickedAdapter, View view, int position) {
                openRecordOf(fragment, adapter.getItem(position).getType());
            }

            @Override
            public final FilesAdapter invoke() {
                FilesAdapter adapter = new FilesAdapter();
                FilesManagerFragment fragment = FilesManagerFragment.this;
                adapter.setOnItemClickListener((clickedAdapter, view, position) ->
                        onItemClick(adapter, fragment, clickedAdapter, view, position));
                return adapter;
            }
        }
        // Uses the default lazy mode, which synchronizes the first build.
        this.itemAdapter = LazyKt.lazy(new ItemAdapterFactory());

        final class GroupAdapterFactory extends Lambda<GroupAdapter> implements Function0<GroupAdapter> {
            public GroupAdapterFactory() {
                super(0);
            }

            @Override
            public final GroupAdapter invoke() {
                // getContext returns null before the fragment is attached; in that case the footer
                // is left null and the adapter receives a null context as well.
                Context context = FilesManagerFragment.this.getContext();
                Context footerContext = FilesManagerFragment.this.getContext();
                EmptyPanel footer = footerContext != null ? new EmptyPanel(footerContext) : null;
                FileListFragment fileList = new FileListFragment(footer);
                return new GroupAdapter(context, fileList, false, true);
            }
        }
        this.secondaryAdapter = LazyKt.lazy(new GroupAdapterFactory());
    }

    // Fills in the default for every argument whose bit is set in mask.
    public static void requestPermissionsDefault(FilesManagerFragment fragment, boolean asSettingsPage, Function0 onGranted,
                                                 Function0 onDenied, int mask, Object marker) {
        // Example: mask 5 (bits 1 and 4) forces asSettingsPage to true even when false is passed,
        // keeps onGranted, and makes onDenied the toast. Mask 6 (bits 2 and 4) keeps
        // asSettingsPage, uses the no-op on grant and the toast on denial.
        if ((mask & 1) != 0) {
            asSettingsPage = true;
        }
        if ((mask & 2) != 0) {
            onGranted = NoOpAction.INSTANCE;
        }

        if ((mask & 4) != 0) {
            onDenied = ShowToastAction.INSTANCE;
        }

        // The marker argument is never read.
        fragment.requestPermissions(asSettingsPage, onGranted, onDenied);
    }

    /**
     * Only allGranted decides which callback runs. The granted and denied lists are ignored, so a
     * partial grant counts as a denial.
     */
    public static final void onPermissionResult(Function0 onGranted, Function0 onDenied, boolean allGranted,
                                                List granted, List denied) {
        if (allGranted) {
            onGranted.invoke();
        } else {
            onDenied.invoke();
        }
    }

    /**
     * Static accessors that FilesStateCollector and the inner lambdas use to reach this fragment's
     * lazies and methods.
     */
    public static final FilesAdapter itemAdapterOf(FilesManagerFragment fragment) {
        return fragment.getItemAdapter();
    }

    public static final GroupAdapter secondaryAdapterOf(FilesManagerFragment fragment) {
        return fragment.getSecondaryAdapter();
    }

    public static final FilesViewModel viewModelOf(FilesManagerFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void openRecordOf(FilesManagerFragment fragment, FileAdapter type) {
        fragment.openRecord(type);
    }

    public static final void updateEmptyStateOf(FilesManagerFragment fragment, boolean filtered) {
        fragment.updateEmptyState(filtered);
    }

    public static final void onOptionsClick(FilesManagerFragment fragment, View it) {
        // Each click handler below records the click with the tracker first, then acts; all of
        // them are bound in onViewCreated.
        Tracker.onClick(it);
        IntentHelper.startActivityFromFragmentDefault(fragment, OptionsActivity.class, null, 2, null);
    }

    public static final void onFilterClick(FilesManagerFragment fragment, View it) {
        Tracker.onClick(it);
        // Only dispatches ToggleEvent. The button's selected state is set by FilesStateCollector
        // from emitted states, not here.
        fragment.getViewModel().dispatch(UiEvent.ToggleEvent.INSTANCE);
    }

    public static final void onFirstCategoryClick(FilesManagerFragment fragment, View it) {
        Tracker.onClick(it);
        fragment.openRecord(FileAdapter.FIRST_CATEGORY);
    }

    public static final void onSecondCategoryClick(FilesManagerFragment fragment, View it) {
        Tracker.onClick(it);
        fragment.openRecord(FileAdapter.SECOND_CATEGORY);
    }

    public static final void onMiddlePanelClick(FilesManagerFragment fragment, View it) {
        Tracker.onClick(it);
        // Mask 5 makes asSettingsPage true despite the false argument. On Android 11+ without
        // all-files access the settings page opens; on older versions a refusal shows the toast.
        requestPermissionsDefault(fragment, false, new EnclosedLauncher(fragment), null, 5, null);
    }

    public static final void onRefreshClick(FilesManagerFragment fragment, View it) {
        Tracker.onClick(it);
        fragment.openAdjacentRecent();
    }

    public static final void onEmptyViewClick(FilesManagerFragment fragment, View it) {
        Tracker.onClick(it);
        // The empty panel acts only while the view model reports no access; otherwise the click is
        // recorded and nothing else happens.
        if (!fragment.getViewModel().hasAccess()) {
            fragment.openAdjacentRecent();
        }
    }

    // Android 11+ needs all-files access; older versions use runtime permissions.
    public final void requestPermissions(boolean asSettingsPage, Function0<Unit> onGranted,
                                         Function0<Unit> onDenied) {
        // On Android 11+, when all-files access is missing and asSettingsPage is false, neither
        // callback runs.
        if (StorageAccessHelper.isAndroid11OrAbove()) {
            if (StorageAccessHelper.isExternalStorageManager()) {
                onGranted.invoke();
            } else if (asSettingsPage) {
                FragmentActivity activity = requireActivity();
                StorageAccessHelper.openAppStorageSettings(activity);
            }
        } else {
            String[] permissions = StorageAccessHelper.getStoragePermissions();
            // When hasPermissions is true, onGranted runs at once with no prompt.
            if (PermissionUtils.hasPermissions(Arrays.copyOf(permissions, permissions.length))) {
                onGranted.invoke();
            } else {
                // Otherwise a request is built for this fragment, and its result is routed to
                // onPermissionResult.
                PermissionRequest request = PermissionChecker.from(this);
                String[] requested = StorageAccessHelper.getStoragePermissions();
                request.permissions(Arrays.copyOf(requested, requested.length))
                        .onResult((allGranted, granted, denied) ->
                                onPermissionResult(onGranted, onDenied, allGranted, granted, denied));
            }
        }
    }

    /**
     * Chooses between the category list and the empty panel and sets the caption. Example: with
     * access granted and filtered true, zero groups hides the list and shows the panel with string
     * dr; three groups show the list and leave the caption as it was.
     */
    public final void updateEmptyState(boolean filtered) {
        getBinding();
        // Without access the panel always shows with string h8, whatever filtered is.
        if (!this.getViewModel().hasAccess()) {
            setListVisibility(8, 0);
            setEmptyMessage(R.string.h8);
        } else if (filtered) {
            boolean empty = this.getSecondaryAdapter().getGroups().size() == 0;
            if (empty) {
                setListVisibility(8, 0);
            } else {
                setListVisibility(0, 8);
            }

            setEmptyMessage(empty ? Integer.valueOf(R.string.dr) : null);
        } else {
            // With access granted but filtered false, the list is hidden and the panel shows
            // string iw.
            setListVisibility(8, 0);
            setEmptyMessage(R.string.iw);
        }
    }

    /**
     * A null message leaves the caption text unchanged rather than clearing it.
     */
    public final void setEmptyMessage(Integer message) {
        BrowserBinding browser = this.getBinding();
        if (message != null) {
            browser.layoutHeader.captionView.setText(this.getString(message.intValue()));
        }
    }

    /**
     * Takes View visibility constants, 0 for VISIBLE and 8 for GONE. Every call here passes
     * opposite values for the list and the empty panel.
     */
    public final void setListVisibility(int list, int empty) {
        BrowserBinding browser = this.getBinding();
        browser.layoutHeader.recyclerView.setVisibility(list);
        browser.layoutHeader.secondaryLayout.setVisibility(empty);
    }

    /**
     * Opens AdjacentActivity behind the same permission gate as openRecord, with mask 5 so that a
     * denial shows the toast.
     */
    public final void openAdjacentRecent() {
        final class AdjacentLauncher extends Lambda implements Function0 {
            public AdjacentLauncher() {
                super(0);
            }

            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                IntentHelper.startActivityFromFragmentDefault(FilesManagerFragment.this,
                        AdjacentActivity.class, null, 2, null);
            }
        }
        requestPermissionsDefault(this, false, new AdjacentLauncher(), null, 5, null);
    }

    public final FilesAdapter getItemAdapter() {
        return (FilesAdapter) this.itemAdapter.getValue();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each lifecycle override reports to the tracker before calling super.
        Tracker.onHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        Tracker.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        Tracker.onResume(this);
        super.onResume();
        // Each resume asks the view model for fresh statistics and passes this fragment in the
        // event.
        this.getViewModel().dispatch(new UiEvent.RequestStatsEvent(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Mask 6 checks storage access when the view is created, with a no-op on grant, the toast
        // on denial and no settings page.
        requestPermissionsDefault(this, false, null, null, 6, null);
        BrowserBinding browser = this.getBinding();
        // Top padding equal to the status bar height keeps the content below the status bar.
        browser.getRoot().setPadding(0, StatusBarUtils.statusBarHeight(this), 0, 0);
        // Reading the adapters here triggers their lazy creation after attachment, so
        // GroupAdapterFactory sees a non-null context.
        browser.listView.setAdapter(this.getItemAdapter());
        browser.layoutHeader.recyclerView.setAdapter(this.getSecondaryAdapter());
        FilesManagerFragment fragment = this;
        browser.logoImage.setOnClickListener(clicked -> onOptionsClick(fragment, clicked));
        browser.layoutHeader.imageView.setOnClickListener(clicked -> onFilterClick(fragment, clicked));
        browser.layoutBody.image.setOnClickListener(clicked -> onFirstCategoryClick(fragment, clicked));
        browser.layoutBody.contentLayout.setOnClickListener(clicked -> onSecondCategoryClick(fragment, clicked));
        browser.layoutContainer.getRoot().setOnClickListener(clicked -> onMiddlePanelClick(fragment, clicked));
        browser.layoutHeader.linearLayout.setOnClickListener(clicked -> onRefreshClick(fragment, clicked));
        browser.layoutHeader.secondaryLayout.setOnClickListener(clicked -> onEmptyViewClick(fragment, clicked));

        // Collects the view model state while the fragment is started.
        @DebugMetadata(
                c = "com.brisarel.app.main.files.FilesManagerFragment$onViewCreated$1$8",
                f = "FilesManagerFragment.kt",
                l = 99,
                m = "invokeSuspend"
        )
        final class StateCollectLambda extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * Holds 0 before the first run and 1 once collect has started; any other value is
             * rejected by the throw below.
             */
            public int label;

            public StateCollectLambda(Continuation<? super StateCollectLambda> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Each launch gets a fresh instance bound to the given continuation.
                return (Continuation<Unit>) (Continuation) new StateCollectLambda((Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((StateCollectLambda) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                if (state != 0) {
                    if (state != 1) {
                        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    SharedFlow stateFlow = viewModelOf(FilesManagerFragment.this).getState();
                    FilesStateCollector collector = new FilesStateCollector(FilesManagerFragment.this, browser);
                    label = 1;
                    // Collecting a SharedFlow never completes normally. A non-suspended return, or
                    // a resume at label 1, therefore falls through to the
                    // KotlinNothingValueException.
                    if (stateFlow.collect(collector, this) == suspended) {
                        return suspended;
                    }
                }
                throw new KotlinNothingValueException();
            }
        }
        // Bound to the view's lifecycle rather than the fragment's, so collection is cancelled
        // with the view, and a recreated view launches a new collector.
        LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()).launchWhenStarted(new StateCollectLambda(null));
    }

    public final BrowserBinding getBinding() {
        return (BrowserBinding) this.binding.getValue(this, DELEGATES[0]);
    }

    public final GroupAdapter getSecondaryAdapter() {
        return (GroupAdapter) this.secondaryAdapter.getValue();
    }

    public final FilesViewModel getViewModel() {
        return (FilesViewModel) this.viewModel.getValue();
    }

    /**
     * Launches RecordActivity with the type as its single extra, but only through the permission
     * gate. Mask 5 means the settings page may open and a denial shows the toast.
     */
    public final void openRecord(FileAdapter type) {
        final class RecordLauncher extends Lambda implements Function0 {
            public RecordLauncher() {
                super(0);
            }

            @Override
            public Object invoke() {
                doInvoke();
                return Unit.INSTANCE;
            }

            public final void doInvoke() {
                FilesManagerFragment fragment = FilesManagerFragment.this;
                IntentHelper.startActivityFromFragment(fragment, RecordActivity.class,
                        MapsKt.mapOf(TuplesKt.to(StringDecoder.decode(new byte[]{}, new byte[]{}), type)));
            }
        }
        requestPermissionsDefault(this, false, new RecordLauncher(), null, 5, null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Tracker.setUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @StabilityInferred(parameters = 0)
    public static final class FilesAdapter extends BaseQuickAdapter<FeatureItem, BaseViewHolder> {

        public FilesAdapter() {
            super(R.layout.e3);
        }

        @Override
        public void convert(BaseViewHolder holder, FeatureItem item) {
            View itemView = holder.itemView;
            TextOnlyBinding textOnlyBinding = ViewBindingKt.getBinding(itemView, TextOnlyBinding.class);
            textOnlyBinding.text.setText(HtmlText.getText(item.getTitleRes(), null, 1, null));
            // getContext here is the adapter's own context, not the fragment's.
            textOnlyBinding.text.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(this.getContext(), item.getIconRes()),
                    null, null, null);
        }
    }
}

/*
 * Folder-browsing screen. When started with a source type, it instead acts as a destination picker
 * for moving or copying the files passed in the intent. onCreate wires the views, reads the
 * intent, starts the flow collectors and asks the FileListFragment model to load. The model
 * reports navigation through setSort and onPathChanged, and the view model lists directories. Each
 * pending list becomes a new ItemListFragment page stacked on the fragment back stack.
 * currentPath, pathStack, lastCallback and the back stack change together as the user goes deeper
 * or backs out. An interstitial ad is shown on open and on Back only when not picking.
 */
package com.brisarel.file.module.fileexplorer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelLazy;

import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.applog.tracker.Tracker;
import com.brisarel.app.v5.ItemAdapter;
import com.brisarel.app.analytics2.AdPresenter;
import kotlinx.coroutines.BuildersKt;
import com.brisarel.app.dialog.MessageDialog;
import com.brisarel.app.file.FileBrowserView;
import com.brisarel.app.file.FileListFragment;
import com.brisarel.app.file.FileSorter;
import com.brisarel.app.file.FileUtil;
import com.brisarel.app.file.RecordConfig;
import com.brisarel.app.file.StoragePermissions;
import com.brisarel.app.fragment.ItemListFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.brisarel.app.utils.OptionsHost;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.storage3.FileListAdapter;
import kotlin.text.StringsKt;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.fileexplorer.FileListViewModel;
import com.brisarel.file.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class EnclosedActivity extends AppCompatActivity implements FileBrowserView, View.OnClickListener, OptionsHost {

    public TextView headerText;
    public ImageView closeButton;
    public FrameLayout contentContainer;
    public TextView titleView;
    public ImageView confirmButton;
    public ImageView backButton;
    public RelativeLayout toolbarLayout;
    public FloatingActionButton fab;
    public final Lazy fileModelLazy;
    public final Lazy fileFactoryLazy;
    public final Lazy viewModelLazy;

    /**
     * Files to move or copy, read from the intent and passed unchanged to moveOrCopyFiles. The
     * field is null when the intent carries no such extra.
     */
    public List<? extends MediaFile> selectedItems;
    /**
     * Non-empty only in pick mode. It selects the title and is passed to the view model with each
     * move, copy or replace request.
     */
    public String sourceType;
    /**
     * Transaction built and committed within showFileFragment. It is only kept in this field
     * between those two steps.
     */
    public FragmentTransaction pendingTransaction;
    /**
     * True until the first list page is shown. The first page replaces the container's content,
     * and later pages are added on top and pushed onto the back stack.
     */
    public boolean isFirstFragment;
    /**
     * Paths accepted by setSort, newest last. onPathChanged removes entries from the end until the
     * last one matches its target.
     */
    public final LinkedList<String> pathStack = new LinkedList<>();
    /**
     * Directory most recently requested through setSort. It is null before the first request and
     * is updated again by onBackPressed and onPathChanged.
     */
    public String currentPath;
    /**
     * Sorter of the latest accepted setSort call, reused for relisting on resume and after Back.
     * It is null until the first listing is requested.
     */
    public FileSorter lastCallback;
    public FrameLayout adContainer;
    /**
     * Cleared when pick mode starts, so no interstitial appears while the user chooses a
     * destination.
     */
    public boolean showInterstitial = true;


    /**
     * Handles the confirm button. It asks the view model to move or copy the intent's files into
     * the directory the model currently shows, with the source type naming the operation. The
     * outcome comes back later on the message flow and is handled in onFileOperationFinished.
     */
    public static final void onSubmitClick(EnclosedActivity activity, View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        FileListViewModel viewModel = activity.getViewModel();
        List<? extends MediaFile> list = activity.selectedItems;
        FileListFragment model = activity.getModel();
        Intrinsics.checkNotNull(model);
        String currentPath = model.getCurrentPath();
        Intrinsics.checkNotNullExpressionValue(currentPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        viewModel.moveOrCopyFiles(list, currentPath, activity.sourceType);
    }

    /**
     * Back arrow. It goes through onBackPressed, so the model's own Back handling still runs
     * first.
     */
    public static final void onBackClick(EnclosedActivity activity, View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.onBackPressed();
    }

    /**
     * Close icon. It behaves exactly like the back arrow.
     */
    public static final void onCloseClick(EnclosedActivity activity, View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        activity.onBackPressed();
    }

    /**
     * Confirm button on a conflict dialog. It replaces the given file in the current directory
     * using the same source type, then closes that dialog. Each file has its own dialog, so
     * confirming one leaves the others open.
     */
    public static final void onDialogConfirm(EnclosedActivity activity, MediaFile mediaFile, MessageDialog dialog, View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(mediaFile, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        FileListViewModel viewModel = activity.getViewModel();
        String path = activity.getModel().getCurrentPath();
        Intrinsics.checkNotNullExpressionValue(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        viewModel.replaceFile(mediaFile, path, activity.sourceType);
        dialog.dismiss();
    }

    /**
     * Cancel button on a conflict dialog. It only closes that dialog, and the file is left as it
     * is.
     */
    public static final void onDialogCancel(MessageDialog dialog, View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.dismiss();
    }

    // Accessors used by the coroutine and callback classes of this activity.
    public static final FileListFragment access$getModel(EnclosedActivity activity) {
        return activity.getModel();
    }

    public static final FileListViewModel access$getViewModel(EnclosedActivity activity) {
        return activity.getViewModel();
    }

    public static final void access$onFileOperationFinished(EnclosedActivity activity, String message) {
        activity.onFileOperationFinished(message);
    }

    public static final void access$showFileFragment(EnclosedActivity activity, List list) {
        activity.showFileFragment(list);
    }

    public static final void access$showItemDialogs(EnclosedActivity activity, List list) {
        activity.showItemDialogs(list);
    }

    public static final void access$refreshFileFragment(EnclosedActivity activity, List list) {
        activity.refreshFileFragment(list);
    }

    /**
     * Only sets up lazies: the model, the RecordConfig and the view model are built on first
     * access, when the activity is already attached. The view model's store, factory and extras
     * all come from this activity.
     */
    public EnclosedActivity() {
        super(R.layout.activity_enclosed);
        this.fileModelLazy = LazyKt.lazy(new EnclosedActivity$FileModelInitializer(this));
        this.fileFactoryLazy = LazyKt.lazy(EnclosedActivity$FileFactoryProvider.INSTANCE);
        EnclosedActivity$ActivityFactoryProvider producer = new EnclosedActivity$ActivityFactoryProvider(this);
        this.viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FileListViewModel.class), new EnclosedActivity$ActivityStoreProvider(this), producer, new EnclosedActivity$CreationExtrasProvider(null, this));
        this.isFirstFragment = true;
    }

    public final FileListFragment getModel() {
        return (FileListFragment) this.fileModelLazy.getValue();
    }

    public final RecordConfig getFileFactory() {
        return (RecordConfig) this.fileFactoryLazy.getValue();
    }

    public final FileListViewModel getViewModel() {
        return (FileListViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Has to run after initViews, because it writes to titleView and confirmButton, and their null
     * checks throw if those views are unset. A non-empty source type turns on pick mode: the
     * interstitial is switched off, the model enters pick mode, and the title shows one of two
     * texts depending on which of two values the type matches. Any other value leaves the title as
     * it was.
     */
    public final void initIntentArgs() {
        if (getIntent() != null) {
            this.sourceType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.selectedItems = (List) getIntent().getSerializableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(this.sourceType)) {
                this.showInterstitial = false;
                getModel().enterPickMode();
                if (TextUtils.equals(this.sourceType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    TextView textView = this.titleView;
                    Intrinsics.checkNotNull(textView);
                    textView.setText(R.string.pick_title_primary);
                } else if (TextUtils.equals(this.sourceType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    TextView textView2 = this.titleView;
                    Intrinsics.checkNotNull(textView2);
                    textView2.setText(R.string.pick_title_secondary);
                }
            }
        }
        ImageView imageView = this.confirmButton;
        Intrinsics.checkNotNull(imageView);
        // Attached whether or not pick mode was entered.
        imageView.setOnClickListener(view -> onSubmitClick(this, view));
    }

    /**
     * Looks up every view in the layout, and sets a listener only when its view exists. The
     * floating button goes through onClick, while the back and close icons both go through
     * onBackPressed.
     */
    public final void initViews() {
        this.headerText = (TextView) findViewById(R.id.tv_header);
        this.closeButton = (ImageView) findViewById(R.id.iv_close);
        this.contentContainer = (FrameLayout) findViewById(R.id.fl_content);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.confirmButton = (ImageView) findViewById(R.id.iv_confirm);
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.toolbarLayout = (RelativeLayout) findViewById(R.id.rl_toolbar);
        this.fab = (FloatingActionButton) findViewById(R.id.fab_new_folder);
        this.adContainer = (FrameLayout) findViewById(R.id.fl_ad);
        if (backButton != null) {
            backButton.setOnClickListener(view -> onBackClick(this, view));
        }
        TextView textView = this.headerText;
        if (textView != null) {
            textView.setText(R.string.enclosed_header);
        }
        FloatingActionButton floatingActionButton = this.fab;
        if (floatingActionButton != null) {
            floatingActionButton.setOnClickListener(this);
        }
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setOnClickListener(view -> onCloseClick(this, view));
        }
    }

    /**
     * Runs for each message from the view model's message flow. One specific value selects the
     * first toast text and any other value the second. Afterwards the current directory is listed
     * again, the model's selection is cleared and the result is set to RESULT_OK (-1) with an
     * empty intent, so the caller can see that something changed.
     */
    public final void onFileOperationFinished(String message) {
        if (TextUtils.equals(message, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ToastUtils.showShort(R.string.toast_operation_primary);
        } else {
            ToastUtils.showShort(R.string.toast_operation_secondary);
        }
        FileListViewModel viewModel = getViewModel();
        String currentPath = getModel().getCurrentPath();
        Intrinsics.checkNotNullExpressionValue(currentPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes true, as for other relists of the directory already shown.
        viewModel.requestFileList(currentPath, new FileSorter(), true);
        getModel().clearSelection();
        setResult(-1, new Intent());
    }

    /**
     * Launches the observer in the lifecycle's coroutine scope, so the four collectors are
     * cancelled when the activity is destroyed. onCreate calls this before loadInitialData, so the
     * collectors are set up before the first listing is requested.
     */
    public final void observeDataChange() {
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BuildersKt.launch(LifecycleKt.getCoroutineScope(lifecycle), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EnclosedActivity$DataChangeObserver(this, null));
    }

    /**
     * Turns each pending list into a new ItemListFragment page whose adapter shares the lazily
     * built RecordConfig and the model. Example: opening a start folder, then A, then A/B makes
     * three pages. The first replaces the container, and the next two are added and pushed onto
     * the back stack, leaving two entries for Back or onPathChanged to pop.
     * commitAllowingStateLoss lets this run even after the state has been saved, but the change is
     * then lost if the activity is recreated.
     */
    public final void showFileFragment(List<? extends MediaFile> list) {
        RecordConfig fileFactory = getFileFactory();
        FileListFragment model = getModel();
        Intrinsics.checkNotNull(model);
        ItemListFragment newInstance = ItemListFragment.newInstance(new ItemAdapter(this, (List<MediaFile>) list, fileFactory, model));
        this.pendingTransaction = getSupportFragmentManager().beginTransaction();
        if (this.isFirstFragment) {
            this.isFirstFragment = false;
            FragmentTransaction fragmentTransaction = this.pendingTransaction;
            Intrinsics.checkNotNull(fragmentTransaction);
            fragmentTransaction.replace(R.id.fl_fragment_container, newInstance);
        } else {
            FragmentTransaction fragmentTransaction2 = this.pendingTransaction;
            Intrinsics.checkNotNull(fragmentTransaction2);
            fragmentTransaction2.add(R.id.fl_fragment_container, newInstance);
            FragmentTransaction fragmentTransaction3 = this.pendingTransaction;
            Intrinsics.checkNotNull(fragmentTransaction3);
            fragmentTransaction3.addToBackStack(null);
        }
        FragmentTransaction fragmentTransaction4 = this.pendingTransaction;
        Intrinsics.checkNotNull(fragmentTransaction4);
        fragmentTransaction4.commitAllowingStateLoss();
    }

    /**
     * Opens one conflict dialog per file, all at once and stacked on screen. Each dialog's buttons
     * capture its own file and dialog instance. An empty list opens none.
     */
    public final void showItemDialogs(List<? extends MediaFile> list) {
        for (MediaFile mediaFile : list) {
            MessageDialog messageDialog = new MessageDialog(this);
            messageDialog.setTitle(getString(R.string.conflict_dialog_title));
            // Subtitle is the file's display name followed by a fixed suffix string.
            messageDialog.setSubtitle(mediaFile.getDisplayName() + getString(R.string.conflict_dialog_suffix));
            messageDialog.setPositiveListener(view -> onDialogConfirm(this, mediaFile, messageDialog, view));
            messageDialog.setNegativeListener(view -> onDialogCancel(messageDialog, view));
            messageDialog.show();
        }
    }

    /**
     * Replaces the items of the topmost list page in place without adding a page. It does nothing
     * if no list page exists yet.
     */
    public final void refreshFileFragment(List<? extends MediaFile> list) {
        ItemListFragment findFileFragment = findFileFragment();
        if (findFileFragment != null) {
            findFileFragment.setItems(list);
        }
    }

    /**
     * Jumps back to a folder that is already on the path. It removes the last pathStack entry and
     * pops one fragment back-stack entry per step, until the last stacked path is the same as the
     * target. Example: with stack [/s, /s/A, /s/A/B] and target /s, it pops twice and leaves [/s].
     * The target is expected to be one of the stacked paths. popBackStack is asynchronous, so the
     * pages disappear after this method returns.
     */
    @Override
    public void onPathChanged(String path) {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        while (!FileUtil.isSamePath(this.pathStack.getLast(), path)) {
            this.pathStack.removeLast();
            getSupportFragmentManager().popBackStack();
        }
        this.currentPath = path;
    }

    /**
     * Chooses the list behaviour from an intent extra. It returns PICK when that extra is a
     * non-empty string, and BROWSE otherwise, including when there is no intent at all.
     */
    @Override
    public FileListAdapter getAdapter() {
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            return FileListAdapter.BROWSE;
        }
        return FileListAdapter.PICK;
    }

    /**
     * Hides the new-folder button while items are being selected and shows it in every other mode.
     */
    @Override
    public void setOnSelectedListener(FileListFragment.SortCallback mode) {
        Intrinsics.checkNotNullParameter(mode, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (mode == FileListFragment.SortCallback.SELECTING) {
            FloatingActionButton floatingActionButton = this.fab;
            Intrinsics.checkNotNull(floatingActionButton);
            floatingActionButton.setVisibility(View.GONE);
            return;
        }
        FloatingActionButton floatingActionButton2 = this.fab;
        Intrinsics.checkNotNull(floatingActionButton2);
        floatingActionButton2.setVisibility(View.VISIBLE);
    }

    /**
     * Non-null variant of findViewById. It throws a null-check exception when the id is not found
     * instead of returning null.
     */
    @Override
    public View findViewById2(int id) {
        View findViewById = findViewById(id);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return findViewById;
    }

    /**
     * Returns the items of the topmost list page, or a new empty list when no page is shown.
     * findFileFragment runs twice, once for the test and once for the read.
     */
    @Override
    public List<MediaFile> getItems() {
        List<MediaFile> arrayList;
        if (findFileFragment() != null) {
            ItemListFragment findFileFragment = findFileFragment();
            Intrinsics.checkNotNull(findFileFragment);
            arrayList = findFileFragment.getItems();
            Intrinsics.checkNotNullExpressionValue(arrayList, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            arrayList = new ArrayList<>();
        }
        return arrayList;
    }

    /**
     * Lists path and records it, unless the current directory starts with path and is a different
     * path. Examples with current /s/A: path /s/A/B is listed and pushed with false; path /s/A is
     * relisted with true and pushed again; path /s is ignored. On the first call currentPath is
     * null, so any path is accepted.
     */
    @Override
    public void setSort(String path, FileSorter fileSorter) {
        Intrinsics.checkNotNullParameter(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fileSorter, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String current = this.currentPath;
        if (current == null || !StringsKt.startsWith(current, path, false) || FileUtil.isSamePath(path, this.currentPath)) {
            getViewModel().requestFileList(path, fileSorter, FileUtil.isSamePath(path, this.currentPath));
            this.pathStack.addLast(path);
            this.currentPath = path;
            this.lastCallback = fileSorter;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Only request code 456 combined with RESULT_OK (-1) resets the model to NORMAL mode. Any
     * other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 456 && resultCode == -1) {
            FileListFragment model = getModel();
            Intrinsics.checkNotNull(model);
            model.setMode(FileListFragment.SortCallback.NORMAL);
        }
    }

    /**
     * The model gets Back first, and the activity navigates only when the model does not handle
     * it. currentPath then takes the path the model pops, an interstitial may show, and super
     * removes the top back-stack page, or finishes the activity when the back stack is empty. The
     * directory is relisted with the last sorter only after a listing has been requested at least
     * once. It is also skipped when the path before Back equals the model's new top path.
     */
    @Override
    public void onBackPressed() {
        if (!getModel().handleBackPressed()) {
            String previousPath = this.currentPath;
            this.currentPath = getModel().popPath();
            if (this.showInterstitial) {
                AdPresenter.showAd$default(this, null, null, 6, null);
            }
            super.onBackPressed();
            if (this.lastCallback != null && !FileUtil.isSamePath(previousPath, getModel().peekPath())) {
                FileListViewModel viewModel = getViewModel();
                String currentPath = getModel().getCurrentPath();
                Intrinsics.checkNotNullExpressionValue(currentPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                viewModel.requestFileList(currentPath, this.lastCallback, true);
            }
        }
    }

    /**
     * Handles only the new-folder button. Folder creation goes through the storage-permission
     * request, with a toast action for the other outcome.
     */
    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (view.getId() == R.id.fab_new_folder) {
            StoragePermissions.requestStoragePermission(this, EnclosedActivity$ToastErrorAction.INSTANCE, new EnclosedActivity$CreateFolderAction(this));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Restores none of its folder lists: they keep their adapters in memory only, and the browser lists its folder anew.
        super.onCreate(null);
        // Transparent status bar with light text, and a coloured navigation bar with dark icons,
        // applied before the views are looked up.
        ImmersionBar immersionBar = ImmersionBar.with(this, false);
        Intrinsics.checkNotNullExpressionValue(immersionBar, StringDecoder.decode(new byte[]{}, new byte[]{}));
        immersionBar.transparentStatusBar();
        immersionBar.navigationBarColor(R.color.navigation_bar);
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
        // The order matters. Views come before intent arguments, because those arguments set the
        // title and the confirm listener. The collectors start before the initial load, so its
        // results are received.
        initViews();
        initIntentArgs();
        observeDataChange();
        getModel().loadInitialData();
        // False at this point if initIntentArgs entered pick mode, so picking never shows the
        // opening ad.
        if (showInterstitial) {
            AdPresenter.showAd$default(this, null, null, 6, null);
        }
    }

    /**
     * Asks the topmost list page to redraw its current items. It does not request a new listing.
     */
    @Override
    public void onDataChanged() {
        ItemListFragment findFileFragment = findFileFragment();
        if (findFileFragment != null) {
            findFileFragment.refresh();
        }
    }

    /**
     * After the first listing, relists the current directory with the last sorter on each resume,
     * so changes made while the user was away show up. Skipped when the model is not in NORMAL
     * mode, so an active selection is not overwritten. Nothing happens until setSort has recorded
     * both a path and a sorter.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.currentPath != null && this.lastCallback != null) {
            FileListFragment model = getModel();
            Intrinsics.checkNotNull(model);
            if (model.getMode() == FileListFragment.SortCallback.NORMAL) {
                FileListViewModel viewModel = getViewModel();
                String currentPath = getModel().getCurrentPath();
                Intrinsics.checkNotNullExpressionValue(currentPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
                FileSorter fileSorter = this.lastCallback;
                Intrinsics.checkNotNull(fileSorter);
                viewModel.requestFileList(currentPath, fileSorter, true);
            }
        }
    }

    /**
     * Returns the last ItemListFragment in the manager's fragment list, or null when there is
     * none. Fragments of other types are removed from the returned list before the last entry is
     * taken.
     */
    public final ItemListFragment findFileFragment() {
        ItemListFragment itemListFragment;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (fragments.size() > 0) {
            Iterator<Fragment> it = fragments.iterator();
            while (it.hasNext()) {
                if (!(it.next() instanceof ItemListFragment)) {
                    it.remove();
                }
            }
        }
        if (fragments.size() >= 1) {
            // The last remaining entry is the most recently added list page, which is the one on
            // screen.
            Object obj = fragments.get(fragments.size() - 1);
            Intrinsics.checkNotNull(obj, StringDecoder.decode(new byte[]{}, new byte[]{}));
            itemListFragment = (ItemListFragment) obj;
        } else {
            itemListFragment = null;
        }
        return itemListFragment;
    }

}

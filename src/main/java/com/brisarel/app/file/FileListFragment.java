package com.brisarel.app.file;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.brisarel.app.dialog.InputDialog;
import com.brisarel.app.dialog.MessageDialog;
import com.brisarel.app.dialog.OptionDialog;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.util.NameUtils;
import com.brisarel.app.z5.CheckableHolder;
import com.brisarel.app.z5.ItemHolder;
import com.brisarel.file.R;
import com.brisarel.file.module.fileexplorer.EnclosedActivity;
import com.bytedance.applog.tracker.Tracker;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

/**
 * The list and selection controller of a file screen (not a Fragment): it keeps the mode, the
 * stack of opened folders and the checked files, answers item clicks and the back key, and runs
 * the selection's actions (copy, move, rename, delete) and the sort dialog. The screen is its
 * FileBrowserView; the action views are looked up in the screen by id and may be absent.
 */
public class FileListFragment {
    /** Request code of the folder browser started to pick the target of a copy or move. */
    public static final int REQUEST_PICK_TARGET = 456;
    public static final String EXTRA_OPERATION = "operation";
    public static final String EXTRA_FILES = "files";
    public static final String OPERATION_COPY = "copy";
    public static final String OPERATION_MOVE = "move";

    /** The mode of a file list. */
    public enum SortCallback {
        NORMAL,
        /** Files are being checked for an action. */
        SELECTING,
        /** The folder browser picks a target folder. */
        PICKER,
        /** Leave the selection and load the list again. */
        REFRESH
    }

    public final FileBrowserView view;
    public final LinkedList<String> pathStack = new LinkedList<>();
    public final LinkedHashMap<String, MediaFile> checked = new LinkedHashMap<>();
    public SortCallback mode = SortCallback.NORMAL;
    public FileSorter sorter = new FileSorter();
    public BooleanCallback toggleCallback;

    public View sortButton;
    public View selectionBar;
    public TextView selectedCountView;
    public View actionBar;
    public View renameButton;
    public LinearLayout pathBar;
    public View confirmButton;

    public FileListFragment(FileBrowserView view) {
        this.view = view;
        bindViews();
    }

    public static String getCurrentPath(FileListFragment fragment) {
        return fragment.getCurrentPath();
    }

    public static Context getHostContext(FileListFragment fragment) {
        return fragment.view.getContext();
    }

    public final View find(int id) {
        return view == null ? null : view.findViewById2(id);
    }

    public final void bindViews() {
        sortButton = find(R.id.B);
        if (sortButton != null) {
            sortButton.setOnClickListener(v -> {
                Tracker.onClick(v);
                showSortDialog();
            });
        }
        selectionBar = find(R.id.ll_selection_bar);
        actionBar = find(R.id.ll_selection_actions);
        if (selectionBar != null) {
            selectedCountView = (TextView) find(R.id.tv_selected_count);
            find(R.id.iv_select_all).setOnClickListener(v -> {
                Tracker.onClick(v);
                selectAll();
            });
            find(R.id.iv_selection_close).setOnClickListener(v -> {
                Tracker.onClick(v);
                setMode(SortCallback.NORMAL);
            });
        }
        if (actionBar != null) {
            renameButton = find(R.id.tv_rename);
            find(R.id.tv_copy).setOnClickListener(v -> {
                Tracker.onClick(v);
                pickTarget(OPERATION_COPY);
            });
            find(R.id.tv_move).setOnClickListener(v -> {
                Tracker.onClick(v);
                pickTarget(OPERATION_MOVE);
            });
            renameButton.setOnClickListener(v -> {
                Tracker.onClick(v);
                rename();
            });
            find(R.id.tv_delete).setOnClickListener(v -> {
                Tracker.onClick(v);
                confirmDelete();
            });
        }
        pathBar = (LinearLayout) find(R.id.ll_path);
        confirmButton = find(R.id.iv_confirm);
    }

    public final void setToggleCallback(BooleanCallback callback) {
        this.toggleCallback = callback;
    }

    public final SortCallback getMode() {
        return mode;
    }

    public final void setMode(SortCallback newMode) {
        if (newMode == SortCallback.PICKER) {
            enterPickMode();
            return;
        }
        if (newMode == SortCallback.REFRESH) {
            refreshList();
            setMode(SortCallback.NORMAL);
            return;
        }
        mode = newMode;
        if (newMode == SortCallback.NORMAL) {
            checked.clear();
        }
        boolean selecting = newMode == SortCallback.SELECTING;
        if (selectionBar != null) {
            selectionBar.setVisibility(selecting ? View.VISIBLE : View.GONE);
        }
        if (actionBar != null) {
            actionBar.setVisibility(selecting ? View.VISIBLE : View.GONE);
        }
        if (toggleCallback != null) {
            toggleCallback.onToggled(selecting);
        }
        changed();
    }

    /** The folder browser picks the target folder of a copy or move: no selection, a confirm button. */
    public final void enterPickMode() {
        mode = SortCallback.PICKER;
        checked.clear();
        if (confirmButton != null) {
            confirmButton.setVisibility(View.VISIBLE);
        }
        changed();
    }

    public final boolean isChecked(MediaFile item) {
        return checked.containsKey(item.getPath());
    }

    /** A file's box was checked or cleared: the first check starts selecting, the last clear ends it. */
    public final void onItemChecked(MediaFile item, boolean isChecked) {
        if (isChecked) {
            checked.put(item.getPath(), item);
        } else {
            checked.remove(item.getPath());
        }
        if (!checked.isEmpty() && mode != SortCallback.SELECTING) {
            setMode(SortCallback.SELECTING);
        } else if (checked.isEmpty() && mode == SortCallback.SELECTING) {
            setMode(SortCallback.NORMAL);
        } else {
            updateSelectionViews();
        }
    }

    /** While selecting a click checks or clears the file; else it opens the folder or the file. */
    public final void onItemClick(MediaFile item, ItemHolder holder) {
        if (mode == SortCallback.SELECTING) {
            if (holder instanceof CheckableHolder) {
                ((CheckableHolder) holder).checkBox.toggle();
            } else {
                onItemChecked(item, !isChecked(item));
            }
            return;
        }
        if (item.isSelected()) {
            openFolder(item.getPath());
        } else if (mode != SortCallback.PICKER) {
            FileIntents.openFile(view.getContext(), item);
        }
    }

    public final void selectAll() {
        List<MediaFile> items = view.getItems();
        if (items != null) {
            for (MediaFile item : items) {
                checked.put(item.getPath(), item);
            }
        }
        changed();
    }

    /** Leaves selecting, if so; true when the back key was used up for that. */
    public final boolean handleBackPressed() {
        if (mode == SortCallback.SELECTING) {
            setMode(SortCallback.NORMAL);
            return true;
        }
        return false;
    }

    public final void clearSelection() {
        if (mode == SortCallback.SELECTING) {
            setMode(SortCallback.NORMAL);
        } else {
            checked.clear();
            changed();
        }
    }

    /** Opens the storage root. */
    public final void loadInitialData() {
        pathStack.clear();
        pathStack.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        updatePathBar();
        view.setSort(pathStack.getLast(), sorter);
    }

    public final void openFolder(String path) {
        pathStack.addLast(path);
        updatePathBar();
        view.setSort(path, sorter);
    }

    /** Leaves the open folder for its parent, never the root; returns the folder now open. */
    public final String popPath() {
        if (pathStack.size() > 1) {
            pathStack.removeLast();
            updatePathBar();
        }
        return peekPath();
    }

    public final String peekPath() {
        return pathStack.isEmpty() ? null : pathStack.getLast();
    }

    /** The open folder; on screens without folders, the folder of the first checked file. */
    public final String getCurrentPath() {
        if (!pathStack.isEmpty()) {
            return pathStack.getLast();
        }
        if (!checked.isEmpty()) {
            return new File(checked.values().iterator().next().getPath()).getParent();
        }
        return null;
    }

    /** Ends selecting and loads the list again. */
    public final void refreshList() {
        String path = getCurrentPath();
        if (mode == SortCallback.SELECTING) {
            setMode(SortCallback.NORMAL);
        }
        view.setSort(path != null ? path : "", sorter);
    }

    public final void showSortDialog() {
        OptionDialog dialog = new OptionDialog(view.getContext());
        dialog.setMode(view.getFooterAdapter());
        dialog.setListener((button, key, value) -> {
            FileSorter chosen = new FileSorter(key);
            chosen.setSortOrder(value);
            sorter = chosen;
            String path = getCurrentPath();
            view.setSort(path != null ? path : "", chosen);
        });
        dialog.show();
    }

    /** Starts the folder browser to pick where the checked files are copied or moved. */
    public final void pickTarget(String operation) {
        if (checked.isEmpty()) {
            return;
        }
        Context context = view.getContext();
        Intent intent = new Intent(context, EnclosedActivity.class);
        intent.putExtra(EXTRA_OPERATION, operation);
        intent.putExtra(EXTRA_FILES, new ArrayList<>(checked.values()));
        ((Activity) context).startActivityForResult(intent, REQUEST_PICK_TARGET);
    }

    public final void rename() {
        if (checked.size() != 1) {
            return;
        }
        MediaFile file = checked.values().iterator().next();
        Context context = view.getContext();
        InputDialog dialog = new InputDialog(context);
        dialog.setTitleText(context.getString(R.string.rename_title)).setInitialText(file.getDisplayName());
        dialog.setListener(new RenameCallback(this, NameUtils.getExtension(file.getPath()), file, dialog));
        dialog.show();
    }

    public final void confirmDelete() {
        if (checked.isEmpty()) {
            return;
        }
        List<MediaFile> files = new ArrayList<>(checked.values());
        Context context = view.getContext();
        MessageDialog dialog = new MessageDialog(context);
        dialog.setTitle(R.string.delete_title);
        dialog.setSubtitle(context.getString(R.string.delete_message, files.size()));
        dialog.setPositiveListener(v -> {
            Tracker.onClick(v);
            dialog.dismiss();
            DeleteUtils.delete(files, deleted -> {
                ToastUtils.showShort(deleted ? R.string.delete_done : R.string.delete_failed);
                refreshList();
                return Unit.INSTANCE;
            });
        });
        dialog.show();
    }

    public final void updateSelectionViews() {
        if (selectedCountView != null) {
            selectedCountView.setText(selectedCountView.getContext().getString(R.string.selected_count, checked.size()));
        }
        if (renameButton != null) {
            renameButton.setEnabled(checked.size() == 1);
        }
    }

    /** The mode or the checks changed: the screen and the action views show it. */
    public final void changed() {
        updateSelectionViews();
        if (view != null) {
            view.setOnSelectedListener(mode);
            view.onDataChanged();
        }
    }

    /** One label per open folder, the root first; a click goes back to that folder. */
    public final void updatePathBar() {
        if (pathBar == null) {
            return;
        }
        pathBar.removeAllViews();
        for (int i = 0; i < pathStack.size(); i++) {
            String path = pathStack.get(i);
            TextView label = new TextView(pathBar.getContext());
            label.setText(i == 0 ? pathBar.getContext().getString(R.string.storage_root) : " > " + new File(path).getName());
            label.setTextColor(0xFF424242);
            label.setPadding(8, 8, 8, 8);
            label.setOnClickListener(v -> {
                Tracker.onClick(v);
                goToPath(path);
            });
            pathBar.addView(label);
        }
    }

    public final void goToPath(String path) {
        if (!pathStack.contains(path) || path.equals(pathStack.getLast())) {
            return;
        }
        while (!path.equals(pathStack.getLast())) {
            pathStack.removeLast();
        }
        updatePathBar();
        view.onPathChanged(path);
    }
}

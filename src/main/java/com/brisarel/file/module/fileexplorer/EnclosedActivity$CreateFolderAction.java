/*
 * Asks the user for a folder name and creates that folder inside the directory the browser
 * currently shows. invoke opens an input dialog. The dialog's listener joins the current directory
 * and the entered name, and shows a short toast if that path already exists. When creation
 * succeeds, it closes the dialog and asks the view model to list the directory again so the new
 * folder appears. The activity hands this action to its storage-permission request, together with
 * a toast action for the other outcome.
 */
package com.brisarel.file.module.fileexplorer;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.brisarel.app.dialog.InputDialog;
import com.brisarel.app.file.FileListFragment;
import com.brisarel.app.file.FileSorter;
import com.brisarel.app.file.FileUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.io.FolderUtils;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;
import com.brisarel.app.fileexplorer.FileListViewModel;
import com.brisarel.file.R;

import java.io.File;

public final class EnclosedActivity$CreateFolderAction extends Lambda implements Function0 {
    public final EnclosedActivity activity;

    public EnclosedActivity$CreateFolderAction(EnclosedActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Builds the path as current directory plus separator plus name. Example: /sdcard/Docs and
     * Notes give /sdcard/Docs/Notes. The name is joined exactly as typed.
     */
    public static final void onFolderNameEntered(EnclosedActivity activity, InputDialog dialog, String name, View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(new byte[]{}, new byte[]{}));
        String folderPath = EnclosedActivity.access$getModel(activity).getCurrentPath() + File.separator + name;
        // An existing file or folder with that name keeps the dialog open, so the user can type a
        // different name.
        if (FileUtil.exists2(folderPath)) {
            ToastUtils.showShort(R.string.folder_exists);
            return;
        }
        // If creation returns false, nothing else happens: the dialog stays open and no message
        // appears.
        if (FolderUtils.createFolder(folderPath)) {
            dialog.dismiss();
            FileListViewModel viewModel = EnclosedActivity.access$getViewModel(activity);
            FileListFragment model = EnclosedActivity.access$getModel(activity);
            Intrinsics.checkNotNull(model);
            String currentPath = model.getCurrentPath();
            Intrinsics.checkNotNullExpressionValue(currentPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Passes true, the same value setSort passes when the requested path equals the
            // current one.
            viewModel.requestFileList(currentPath, new FileSorter(), true);
        }
    }

    @Override
    public Object invoke() {
        showInputDialog();
        return Unit.INSTANCE;
    }

    public final void showInputDialog() {
        InputDialog dialog = new InputDialog(this.activity);
        InputDialog configured = dialog.setTitleText(this.activity.getString(R.string.new_folder_title))
                .setHint(this.activity.getString(R.string.new_folder_hint));
        EnclosedActivity activity = this.activity;
        // The lambda captures this dialog instance, so onFolderNameEntered dismisses exactly the
        // dialog that produced the name.
        configured.setListener((name, view) -> onFolderNameEntered(activity, dialog, name, view)).show();
    }
}

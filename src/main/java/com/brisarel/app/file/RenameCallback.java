/*
 * Handles confirmation of a rename dialog: it builds the new path in the fragment's current
 * directory, then rejects it, asks again when the extension would change, or renames at once. A
 * confirmed extension change is finished by RenameConfirmListener, which reuses this object's
 * file, fragment and dialog.
 */
package com.brisarel.app.file;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.brisarel.app.dialog.InputDialog;
import com.brisarel.app.dialog.MessageDialog;
import com.brisarel.app.media2.MediaFile;
import com.brisarel.app.util.NameUtils;
import com.brisarel.app.util.ResourceUtils;
import com.brisarel.file.R;

public class RenameCallback implements InputDialog.OnConfirmListener {

    /**
     * Holds the extension passed in as ext; the new name's extension is compared against it.
     */
    public final String originalName;
    public final MediaFile file;
    public final InputDialog dialog;
    public final FileListFragment fragment;

    public RenameCallback(FileListFragment fragment, String ext, MediaFile data, InputDialog dialog) {
        this.fragment = fragment;
        originalName = ext;
        file = data;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String text, View view) {
        String newFilePath = FileUtil.joinPath(FileListFragment.getCurrentPath(fragment), text);
        // An existing target is refused with a toast, and the dialog stays open for another try.
        if (FileUtil.exists2(newFilePath)) {
            ToastUtils.showShort(R.string.Z);
            return;
        }
        // An extension change needs a second confirmation; the rename then happens in
        // RenameConfirmListener.
        if (!TextUtils.equals(NameUtils.getExtension(newFilePath), originalName)) {
            MessageDialog md = new MessageDialog(FileListFragment.getHostContext(fragment));
            md.setTitle(R.string.f0);
            md.setSubtitle(ResourceUtils.getString(R.string.d));
            md.setPositiveListener(new RenameConfirmListener(this, newFilePath, md));
            md.show();
            return;
        }

        // If the rename fails, nothing is shown and the input dialog stays open.
        if (FileUtil.renameFile(file.getPath(), newFilePath)) {
            ToastUtils.showShort(R.string.Y);
            fragment.refreshList();
            dialog.dismiss();
        }
    }
}

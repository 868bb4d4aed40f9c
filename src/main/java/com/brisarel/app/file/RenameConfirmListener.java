/*
 * Completes a rename whose extension change the user confirmed, reusing the file, fragment and
 * input dialog held by the RenameCallback that created it.
 */
package com.brisarel.app.file;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.applog.tracker.Tracker;
import com.brisarel.app.dialog.MessageDialog;
import com.brisarel.file.R;

public class RenameConfirmListener implements View.OnClickListener {

    public final String newPath;
    public final MessageDialog confirmDialog;
    public final RenameCallback callback;

    public RenameConfirmListener(RenameCallback callback, String newFilePath, MessageDialog md) {
        newPath = newFilePath;
        confirmDialog = md;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Reports the click to the analytics tracker before acting on it.
        Tracker.onClick(view);
        // On success both the confirmation and the input dialog close; on failure both stay open
        // with no message.
        if (FileUtil.renameFile(callback.file.getPath(), newPath)) {
            ToastUtils.showShort(R.string.Y);
            callback.fragment.refreshList();
            confirmDialog.dismiss();
            callback.dialog.dismiss();
        }
    }
}

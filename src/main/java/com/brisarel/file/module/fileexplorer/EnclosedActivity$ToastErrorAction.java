/*
 * Stateless singleton handed to the storage-permission request in the activity's click handler,
 * alongside the create-folder action. When run, it shows a long toast with the permission-denied
 * text.
 */
package com.brisarel.file.module.fileexplorer;

import com.blankj.utilcode.util.ToastUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.brisarel.file.R;

public final class EnclosedActivity$ToastErrorAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EnclosedActivity$ToastErrorAction INSTANCE = new EnclosedActivity$ToastErrorAction();

    public EnclosedActivity$ToastErrorAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        showErrorToast();
        return Unit.INSTANCE;
    }

    public final void showErrorToast() {
        ToastUtils.showLong(R.string.storage_permission_denied);
    }
}

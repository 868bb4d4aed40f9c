package com.brisarel.file.module.fileexplorer;

import com.blankj.utilcode.util.ToastUtils;
import com.brisarel.app.functions.Function0;
import com.brisarel.app.internal.Lambda;
import com.brisarel.app.kotlin.Unit;
import com.brisarel.file.R;

public final class EnclosedActivity$ToastErrorAction extends Lambda implements Function0<Unit> {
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

/*
 * Callback that shows a short toast with string resource jp. requestPermissionsDefault uses its
 * shared INSTANCE as the default on-denied action when mask bit 4 is set.
 */
package com.brisarel.app.files;

import com.blankj.utilcode.util.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.mageapp.fileexplorer.production.R;

public final class ShowToastAction extends Lambda implements Function0 {
    public static final ShowToastAction INSTANCE = new ShowToastAction();

    public ShowToastAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        ToastUtils.showShort(R.string.jp);
    }
}

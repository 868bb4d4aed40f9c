/*
 * Deferred action that opens EnclosedActivity from the given fragment. It is passed as the
 * on-granted callback, so the screen opens only after the storage permission check passes.
 */
package com.brisarel.app.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.navigation.IntentHelper;
import com.brisarel.file.module.fileexplorer.EnclosedActivity;

public final class EnclosedLauncher extends Lambda implements Function0 {
    public final FilesManagerFragment fragment;

    public EnclosedLauncher(FilesManagerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        IntentHelper.startActivityFromFragmentDefault(fragment, EnclosedActivity.class, null, 2, null);
    }
}

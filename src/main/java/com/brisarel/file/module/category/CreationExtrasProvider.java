/*
 * Supplies the creation extras a lazily built view model is created with: the result of an
 * optional supplier if it yields a non-null value, otherwise the activity's default extras.
 */
package com.brisarel.file.module.category;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    private final Function0 extrasProvider;
    private final ComponentActivity activity;

    public CreationExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.extrasProvider = function0;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras invoke;
        Function0 function0 = this.extrasProvider;
        // A null supplier, or one that returns null, falls through to the defaults; RecordActivity
        // passes null, so it always gets the defaults.
        if (function0 != null && (invoke = (CreationExtras) function0.invoke()) != null) {
            return invoke;
        }
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        // Fails with an exception if the activity reports no default extras.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultViewModelCreationExtras;
    }
}

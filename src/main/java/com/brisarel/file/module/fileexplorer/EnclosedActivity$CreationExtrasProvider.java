/*
 * Yields the CreationExtras for the view-model holder. It uses the extras from an optional
 * producer function when that function exists and returns non-null. Otherwise it falls back to the
 * activity's default extras. The activity builds it with a null producer, so there the defaults
 * are always used.
 */
package com.brisarel.file.module.fileexplorer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

public final class EnclosedActivity$CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * Optional source of extras. It may be null.
     */
    public final Function0 extrasProducer;
    public final ComponentActivity activity;

    public EnclosedActivity$CreationExtrasProvider(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = function0;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        // A producer that returns null is treated like no producer and falls through to the
        // defaults below.
        if (!(function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null)) {
            return creationExtras;
        }
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultViewModelCreationExtras;
    }
}

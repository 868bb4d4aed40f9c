/*
 * Supplies the CreationExtras used when the activity's view model is created. invoke prefers the
 * extras from the optional producer and falls back to the activity's defaults.
 */
package com.brisarel.app.security.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0<? extends CreationExtras> extrasProducer;
    public final ComponentActivity activity;

    public CreationExtrasProvider(Function0<? extends CreationExtras> function0, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = function0;
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0<? extends CreationExtras> function0 = this.extrasProducer;
        // The default is used when the producer is null or returns null; with a null producer, as
        // SafeAndVirusActivity passes, the result is always getDefaultViewModelCreationExtras.
        return (function0 == null || (defaultViewModelCreationExtras = function0.invoke()) == null) ? this.activity.getDefaultViewModelCreationExtras() : defaultViewModelCreationExtras;
    }
}

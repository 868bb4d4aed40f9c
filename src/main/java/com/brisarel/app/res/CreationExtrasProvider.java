/*
 * Supplies the CreationExtras used when the ViewModel is created. Extras from an optional producer
 * take priority, and the activity's default extras are the fallback. LastStepActivity passes null
 * as the producer, so there this always yields the defaults.
 */
package com.brisarel.app.res;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brisarel.app.text.StringDecoder;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final ComponentActivity activity;
    public final Function0 extrasProducer;

    public CreationExtrasProvider(Function0 function0, ComponentActivity activity) {
        super(0);
        this.extrasProducer = function0;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        // Falls through to the defaults when the producer is absent or returns null. For example,
        // a null producer leads straight to getDefaultViewModelCreationExtras.
        Function0 producer = this.extrasProducer;
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultViewModelCreationExtras;
    }
}

/*
 * Pairs the TextLambda and IconLambda bodies. Each is wrapped once by composableLambdaInstance
 * during class initialization and handed out by getters.
 */
package com.brisarel.app.composeui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StringIconLambdas {
    public static final StringIconLambdas INSTANCE = new StringIconLambdas();
    /**
     * Keys -1092030306 and -317284928 match the trace keys inside TextLambda and IconLambda; the
     * fields are public and mutable, so a reassignment changes what the getters return.
     */
    public static Function2<Composer, Integer, Unit> textLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1092030306, false, TextLambda.INSTANCE);
    public static Function2<Composer, Integer, Unit> iconLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-317284928, false, IconLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getTextLambda() {
        return textLambda;
    }

    public final Function2<Composer, Integer, Unit> getIconLambda() {
        return iconLambda;
    }
}

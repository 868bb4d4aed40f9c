/*
 * Keeps the text and icon composable bodies for a list. They are built from ListTextLambda and
 * ListIconLambda when the class is first loaded and returned through instance getters.
 */
package com.brisarel.app.composeui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ListLambdas {
    public static final ListLambdas INSTANCE = new ListLambdas();
    /**
     * Keys -392473732 and 1437892126 equal the trace keys inside the wrapped lambdas; reassigning
     * these public fields changes what the getters return.
     */
    public static Function2<Composer, Integer, Unit> textLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-392473732, false, ListTextLambda.INSTANCE);
    public static Function2<Composer, Integer, Unit> iconLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1437892126, false, ListIconLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getTextLambda() {
        return textLambda;
    }

    public final Function2<Composer, Integer, Unit> getIconLambda() {
        return iconLambda;
    }
}

/*
 * Holds the two composable bodies for a dialog, the text from DialogTextLambda and the icon from
 * DialogIconLambda. Each is wrapped once by composableLambdaInstance when the class loads.
 */
package com.brisarel.app.composeui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DialogLambdas {
    public static final DialogLambdas INSTANCE = new DialogLambdas();
    /**
     * Key 1359991260 matches the trace key inside DialogTextLambda; the fields are public and
     * non-final, so the getters return whatever was last assigned.
     */
    public static Function2<Composer, Integer, Unit> textLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1359991260, false, DialogTextLambda.INSTANCE);
    public static Function2<Composer, Integer, Unit> iconLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(102473086, false, DialogIconLambda.INSTANCE);

    public final Function2<Composer, Integer, Unit> getTextLambda() {
        return textLambda;
    }

    public final Function2<Composer, Integer, Unit> getIconLambda() {
        return iconLambda;
    }
}

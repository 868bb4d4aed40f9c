/*
 * Builds the three composable lambdas (header, title, icon) once, when the class is loaded. Each
 * one wraps a content singleton under a fixed key, and that key equals the trace key used inside
 * the content's invoke. The getters only return the shared static fields.
 */
package com.brisarel.app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableLambdas {
	public static final ComposableLambdas instance = new ComposableLambdas();
	/**
	 * composableLambdaInstance wraps HeaderContent under key -498880339 with tracking off; the
	 * double cast only changes the static type.
	 */
	public static Function2<Composer, Integer, Unit> headerLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-498880339, false, HeaderContent.instance);
	public static Function2<Composer, Integer, Unit> titleLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1956683649, false, AppNameContent.instance);
	/**
	 * Key -1368881840 matches the trace key in IconContent.
	 */
	public static Function2<Composer, Integer, Unit> iconLambda = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1368881840, false, IconContent.instance);

	public final Function2<Composer, Integer, Unit> getHeaderLambda() {
		return headerLambda;
	}

	public final Function2<Composer, Integer, Unit> getTitleLambda() {
		return titleLambda;
	}

	public final Function2<Composer, Integer, Unit> getIconLambda() {
		return iconLambda;
	}
}

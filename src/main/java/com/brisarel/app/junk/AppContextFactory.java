/*
 * Supplies the Application from Utils.getApp() to JunkScanner's lazy appContext delegate, which
 * calls invoke once on first use and then keeps the result.
 */
package com.brisarel.app.junk;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppContextFactory extends Lambda<Application> implements Function0<Application> {
    public static final AppContextFactory INSTANCE = new AppContextFactory();

    public AppContextFactory() {
        super(0);
    }

    @Override
    public final Application invoke() {
        return Utils.getApp();
    }
}

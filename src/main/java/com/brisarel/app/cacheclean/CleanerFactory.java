/*
 * Supplies the JunkCleanRepo behind CacheMgrViewModel's lazy cleaner field; each invoke builds a
 * new repo, but the Lazy calls it once per view model.
 */
package com.brisarel.app.cacheclean;

import com.brisarel.app.junkclean.JunkCleanRepo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CleanerFactory extends Lambda<JunkCleanRepo> implements Function0<JunkCleanRepo> {
    public static final CleanerFactory INSTANCE = new CleanerFactory();

    public CleanerFactory() {
        super(0);
    }

    @Override
    public final JunkCleanRepo invoke() {
        return new JunkCleanRepo();
    }
}

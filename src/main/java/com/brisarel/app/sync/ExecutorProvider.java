/*
 * A Function0 that AppSyncManager passes to LazyKt.lazy. Each invoke builds a new fixed pool of
 * two threads, so each manager gets its own pool on its first getExecutor call.
 */
package com.brisarel.app.sync;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider extends Lambda<ExecutorService> implements Function0<ExecutorService> {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

    public ExecutorProvider() {
        super(0);
    }

    @Override
    public ExecutorService invoke() {
        return Executors.newFixedThreadPool(2);
    }
}

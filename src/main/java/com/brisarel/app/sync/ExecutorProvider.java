package com.brisarel.app.sync;

import com.brisarel.app.ob.a;
import com.brisarel.app.pb.o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider extends o<ExecutorService> implements a<ExecutorService> {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

    public ExecutorProvider() {
        super(0);
    }

    @Override
    public ExecutorService invoke() {
        return Executors.newFixedThreadPool(2);
    }
}

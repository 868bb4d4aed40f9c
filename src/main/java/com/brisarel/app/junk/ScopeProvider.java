package com.brisarel.app.junk;

import com.brisarel.app.coroutine.CoroutineScope;
import com.brisarel.app.coroutine.CoroutineScopeKt;
import com.brisarel.app.coroutine.Dispatchers;
import com.brisarel.app.coroutine.SupervisorKt;
import com.brisarel.app.functions.Function0;
import com.brisarel.app.internal.Lambda;

public final class ScopeProvider extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
    public static final ScopeProvider INSTANCE = new ScopeProvider();

    public ScopeProvider() {
        super(0);
    }

    @Override
    public final CoroutineScope invoke() {
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null, 1, null).plus(Dispatchers.getIO()));
    }
}

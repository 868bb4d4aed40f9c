package com.brisarel.app.files;

import com.brisarel.app.core.Unit;
import com.brisarel.app.functions.Function0;
import com.brisarel.app.jvm.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    public final void doInvoke() {
    }

    @Override
    public Object invoke() {
        this.doInvoke();
        return Unit.INSTANCE;
    }
}

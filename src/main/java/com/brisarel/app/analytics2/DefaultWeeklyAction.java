package com.brisarel.app.analytics2;

import com.brisarel.app.functions.Function0;
import com.brisarel.app.internal.Lambda;
import com.brisarel.app.kotlin.Unit;

public final class DefaultWeeklyAction extends Lambda implements Function0 {
    public static final DefaultWeeklyAction INSTANCE = new DefaultWeeklyAction();

    public DefaultWeeklyAction() {
        super(0);
    }

    public final void perform() {
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}

/*
 * No-op callback that RetentionTracker.track$default supplies for the daily action; invoke runs
 * the empty perform and returns Unit.
 */
package com.brisarel.app.analytics2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DefaultDailyAction extends Lambda implements Function0 {
    public static final DefaultDailyAction INSTANCE = new DefaultDailyAction();

    public DefaultDailyAction() {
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

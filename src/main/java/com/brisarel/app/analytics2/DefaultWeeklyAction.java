/*
 * No-op callback that RetentionTracker.track$default supplies for the weekly action; invoke runs
 * the empty perform and returns Unit.
 */
package com.brisarel.app.analytics2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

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

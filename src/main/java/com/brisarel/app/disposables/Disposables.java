/*
 * Static factories that each build a new Disposable. empty wraps a no-op Runnable, while action
 * and runnable wrap their argument after a null check.
 */
package com.brisarel.app.disposables;

import com.brisarel.app.actions.Action;
import com.brisarel.app.functions.Functions;
import com.brisarel.app.functions.ObjectHelper;

public final class Disposables {
    public static Disposable empty() {
        return runnable(Functions.EMPTY_RUNNABLE);
    }

    public static Disposable action(Action action) {
        ObjectHelper.requireNonNull(action, "run is null");
        return new ActionDisposable(action);
    }

    public static Disposable runnable(Runnable runnable) {
        ObjectHelper.requireNonNull(runnable, "run is null");
        return new RunnableDisposable(runnable);
    }
}

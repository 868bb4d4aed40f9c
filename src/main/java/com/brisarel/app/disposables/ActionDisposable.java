/*
 * Disposable that runs its wrapped Action on the first dispose only, relying on the single-shot
 * clearing in ReferenceDisposable.
 */
package com.brisarel.app.disposables;

import com.brisarel.app.actions.Action;
import com.brisarel.app.reactive.ExceptionHelper;

public final class ActionDisposable extends ReferenceDisposable<Action> {
    public ActionDisposable(Action action) {
        super(action);
    }

    @Override
    public void onDisposed(Action action) {
        try {
            action.run();
        } catch (Throwable e2) {
            throw ExceptionHelper.wrapOrThrow(e2);
        }
    }
}

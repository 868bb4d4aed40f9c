/*
 * Disposable whose state is the held reference: non-null means live and null means disposed.
 */
package com.brisarel.app.disposables;

import com.brisarel.app.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {
    public ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        T value;
        // The plain get skips the atomic write once disposed, and getAndSet(null) lets only one of
        // several racing callers receive the value for onDisposed.
        if (get() != null && (value = getAndSet(null)) != null) {
            onDisposed(value);
        }
    }

    public abstract void onDisposed(T value);

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}

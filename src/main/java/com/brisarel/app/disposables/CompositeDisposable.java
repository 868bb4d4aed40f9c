/*
 * Container that disposes a set of Disposables together. The volatile disposed flag is read once
 * without the lock as a fast path, then checked again inside synchronized(this). Within this
 * class, resources is read or replaced only under that lock. Once dispose has run the container
 * stays disposed: add disposes its argument at once, and remove and delete return false.
 */
package com.brisarel.app.disposables;

import com.brisarel.app.disposal.DisposableContainer;
import com.brisarel.app.exceptions.Exceptions;
import com.brisarel.app.functions.ObjectHelper;
import com.brisarel.app.reactive.ExceptionHelper;
import com.brisarel.app.reactive.OpenHashSet;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created on the first add and set to null on dispose, so null means either nothing was added
     * yet or the container is disposed.
     */
    public OpenHashSet<Disposable> resources;
    public volatile boolean disposed;

    @Override
    public boolean remove(Disposable disposable) {
        // The argument is disposed only when delete actually removed it, so a disposable this
        // container does not hold is left untouched.
        if (!delete(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposables is null");
        // Removes without disposing. Returns false when the container is disposed, or when the set
        // is missing or does not hold the argument.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            OpenHashSet<Disposable> disposableSet = this.resources;
            return (disposableSet != null && disposableSet.remove(disposable)) ? true : false;
        }
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "disposable is null");
        // Fast check outside the lock, repeated inside because dispose may run between the two.
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    OpenHashSet<Disposable> disposableSet = this.resources;
                    if (disposableSet == null) {
                        disposableSet = new OpenHashSet<>();
                        this.resources = disposableSet;
                    }
                    disposableSet.add(disposable);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed, so a late addition is disposed right away
        // instead of being kept.
        disposable.dispose();
        return false;
    }

    public void disposeAll(OpenHashSet<Disposable> disposableSet) {
        if (disposableSet == null) {
            return;
        }
        List errors = null;
        // keys() is iterated as raw Objects, and the instanceof test skips any entry that is null
        // or not a Disposable.
        for (Object obj : disposableSet.keys()) {
            if (obj instanceof Disposable) {
                try {
                    ((Disposable) obj).dispose();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    // Errors are collected rather than thrown so every remaining member still gets
                    // disposed; only throwables that Exceptions.throwIfFatal lets through reach
                    // this point.
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(th);
                }
            }
        }
        if (errors != null) {
            // A single failure is rethrown through ExceptionHelper.wrapOrThrow, and two or more
            // are bundled into one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
            }
            throw new CompositeException((Iterable<? extends Throwable>) errors);
        }
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            // The set is detached under the lock but disposed after the lock is released, so
            // member dispose code never runs while this monitor is held. Only the caller that
            // flips disposed gets a non-null set.
            OpenHashSet<Disposable> disposableSet = null;
            synchronized (this) {
                if (!this.disposed) {
                    this.disposed = true;
                    OpenHashSet<Disposable> currentSet = this.resources;
                    this.resources = null;
                    disposableSet = currentSet;
                }
            }
            disposeAll(disposableSet);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}

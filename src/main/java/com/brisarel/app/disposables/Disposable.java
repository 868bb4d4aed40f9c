/*
 * Contract for releasable resources: dispose releases, isDisposed reports whether it has.
 */
package com.brisarel.app.disposables;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}

/*
 * State flow whose current value can be set or compared-and-set.
 */
package com.brisarel.app.flow;

public interface MutableStateFlow<T> extends StateFlow<T>, SharedSink<T> {
    boolean compareAndSet(T t, T t2);

    @Override
    T getValue();

    void setValue(T t);
}

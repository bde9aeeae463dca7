/*
 * Wraps an Observer and forwards a value only while pending is true.
 */
package com.dorrinia.tantalk.core.base;

import androidx.lifecycle.Observer;

public final class SingleEventObserver<T> implements Observer<T> {
    public boolean pending;
    public final Observer<? super T> observer;

    public SingleEventObserver(Observer<? super T> observer) {
        this.observer = observer;
    }

    @Override
    public final void onChanged(T t) {
        // pending is cleared before delivery and starts false, so each time it is set exactly one
        // change passes through.
        if (pending) {
            pending = false;
            observer.onChanged(t);
        }
    }
}

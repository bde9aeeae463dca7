package com.dorrinia.tantalk.core.webview;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to a host that can be finished.
 */
public abstract class WeakFinishableHolder {

    public WeakReference<Finishable> finishableWeakRef;

    public final Finishable getFinishableRef() {
        WeakReference ref = this.finishableWeakRef;
        if (ref != null) {
            return (Finishable)ref.get();
        }
        return null;
    }
}

/*
 * Wraps each observer in a SingleEventObserver and keeps the wrappers in pendingObservers. observe
 * and observeForever register a wrapper, and removeObserver finds and removes it whether it is
 * given the wrapper or the original observer. setValue flags every wrapper as pending before
 * dispatching.
 */
package com.dorrinia.tantalk.core.base

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

open class LiveEvent<T> : MediatorLiveData<T>() {
    private val pendingObservers = ArraySet<SingleEventObserver<T>>()

    @MainThread
    final override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // An observer that is already wrapped is ignored, compared by identity, even when it comes
        // with a different owner.
        if (pendingObservers.find { it.observer === observer } != null) return
        val singleEventObserver =
            SingleEventObserver<T>(observer)
        pendingObservers.add(singleEventObserver)
        super.observe(owner, singleEventObserver)
    }

    @MainThread
    final override fun observeForever(observer: Observer<in T>) {
        if (pendingObservers.find { it.observer === observer } != null) return
        val singleEventObserver =
            SingleEventObserver<T>(observer)
        pendingObservers.add(singleEventObserver)
        super.observeForever(singleEventObserver)
    }


    @MainThread
    final override fun removeObserver(observer: Observer<in T>) {
        // LiveData passes the wrapper itself here when an owner is destroyed, which this branch
        // handles. A caller's original observer goes to the search below, where the first wrapper
        // holding an equal observer is removed.
        val removed = observer is SingleEventObserver<*> && pendingObservers.remove(observer)
        if (removed) {
            super.removeObserver(observer)
            return
        }
        val iterator = pendingObservers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

    @MainThread
    final override fun setValue(value: T?) {
        // 通知所有观察者事件可用
        for (singleEventObserver in pendingObservers) {
            // The flags are set before super.setValue, so each wrapper already reads pending when
            // it is notified of this value.
            singleEventObserver.pending = true
        }
        super.setValue(value)

    }
}

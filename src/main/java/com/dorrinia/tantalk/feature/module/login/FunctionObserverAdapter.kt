package com.dorrinia.tantalk.feature.module.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to [function]; equal to any other function-backed
 * observer wrapping the same function.
 */
class FunctionObserverAdapter<T>(
    val function: (T) -> Unit,
    val kind : Int
) : Observer<T>, FunctionAdapter {
    /**
     * Equality depends only on the wrapped function, so two adapters with different kind but the
     * same function are equal, which lets removeObserver find an adapter made elsewhere.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Kept consistent with equals by hashing the same delegate.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        function(t)
    }
}

/*
 * Adapts a lambda that takes a nullable value into a LiveData Observer. Its equality and hash come
 * only from that lambda, so kind never affects matching.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(val function: (T?) -> Unit, val kind: Int) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) = function(value)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}

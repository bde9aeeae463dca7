package com.dorrinia.tantalk.core.base

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps one callback so it can be registered as an Observer. kind names the callback type a
 * caller registers; every kind forwards the value to the callback the same way.
 */
class FunctionObserver<T> (
				val callback: (T) -> Any?,
				val kind: Int = 0
				): Observer<T>, FunctionAdapter {

		override fun getFunctionDelegate(): Function<*> {
				return callback
	  }

	  /**
	   * Equality goes by the wrapped delegate, so two wrappers around the same callback count as
	   * one observer, letting removal find a wrapper built separately from the registered one.
	   */
	  override fun equals(other: Any?): Boolean {
		  return (other is Observer<*> && other is FunctionAdapter &&
				getFunctionDelegate() == other.getFunctionDelegate())
	 }

	  /**
	   * Kept consistent with equals by hashing the same delegate.
	   */
	  override fun hashCode(): Int {
		  return getFunctionDelegate().hashCode()
	  }

	  /**
	   * Each change is forwarded to the callback.
	   */
	  override fun onChanged(value: T) {
		  callback.invoke(value)
	  }
}

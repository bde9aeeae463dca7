package com.dorrinia.tantalk.core.base

import androidx.lifecycle.Observer
import app.customread.DispatchLambda
import androidx.room.c_2
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeClickHandler
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.ListFragmentCallback
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.entrance.ActionCallback
import com.dorrinia.tantalk.feature.module.main.mine.name.NameActivityCallback
import com.dorrinia.tantalk.feature.module.main.mine.setting.SettingLogoutCallback
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps one callback so it can be registered as an Observer; kind selects which callback type it
 * is cast to, and a kind not matched by any listed value falls to SettingLogoutCallback.
 */
class FunctionObserver (
				val callback: (Any?) -> Any?,
				val kind: Int
				): Observer<Any?>, FunctionAdapter {

		// The concrete callback type depends on which observer variant this instance stands for
		override fun getFunctionDelegate(): Function<*> {
				return when(kind) {
						0 -> callback as DispatchLambda
						1,2,3,5,6,7,8,9,10,11,12,13,15,16,17,18,19,20 -> callback as c_2
						4 -> callback as WelcomeClickHandler
						14 -> callback as ListFragmentCallback
						21,22,23,24,25,27 -> callback as ActionCallback
						26 -> callback as NameActivityCallback
						else -> callback as SettingLogoutCallback
				}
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
	   * Each change is forwarded to the callback; a kind that disagrees with the callback's real
	   * type fails with a ClassCastException here.
	   */
	  override fun onChanged(value: Any?) {
		  when(kind) {
				0 -> (callback as DispatchLambda).invoke(value)
				1,2,3,5,6,7,8,9,10,11,12,13,15,16,17,18,19,20 -> (callback as c_2).invoke(value)
				4 -> (callback as WelcomeClickHandler).invoke(value)
				14 -> (callback as ListFragmentCallback).invoke(value)
				21,22,23,24,25,27 -> (callback as ActionCallback).invoke(value)
				26 -> (callback as NameActivityCallback).invoke(value)
			  	else -> (callback as SettingLogoutCallback).invoke(value)
		  }
	  }
}

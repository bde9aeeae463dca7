/*
 * Runs coroutine helpers for view models. Every launch path ends in launchInViewModelScope, which
 * starts the block on the main dispatcher in the model's viewModelScope, combined with its
 * dataLineFlow context. runWithLoading places a suspend block between showLoading and
 * dismissLoading.
 */
package com.dorrinia.tantalk.core.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object BaseUtils {

  @JvmStatic
  fun getApplicationInstance(): BaseApplication {
    return BaseApplication.instance
  }

  @JvmStatic
  fun launchInViewModelScope(model: BaseAndroidViewModel, block: suspend CoroutineScope.() -> Unit) : Job {
	// The combined context gives each launched coroutine the dataLineFlow element, and the job is
	// cancelled when the model's viewModelScope is.
	return model.viewModelScope.launch(context = Dispatchers.Main + model.dataLineFlow) {
		block.invoke(this)
	}
  }

  // Same as launchInViewModelScope
  @JvmStatic
  fun launch(model: BaseAndroidViewModel, block: suspend CoroutineScope.() -> Unit): Job =
    launchInViewModelScope(model, block)

  /**
   * The loading indicator is dismissed also when block throws.
   */
  @JvmStatic
  suspend fun <T: Any> runWithLoading(activity: BaseVMActivity, block: suspend () -> T): T {
    activity.showLoading(null)
    try {
      return block()
    } finally {
      activity.dismissLoading()
    }
  }
}

fun launchInViewModelScope(model: BaseAndroidViewModel, block: suspend CoroutineScope.() -> Unit): Job =
  BaseUtils.launchInViewModelScope(model, block)

/**
 * This extension and the top-level function above would compile to the same static JVM signature,
 * so a distinct JVM name is required.
 */
@JvmName("launchInViewModelScopeOf")
fun BaseAndroidViewModel.launchInViewModelScope(block: suspend CoroutineScope.() -> Unit): Job =
  BaseUtils.launchInViewModelScope(this, block)

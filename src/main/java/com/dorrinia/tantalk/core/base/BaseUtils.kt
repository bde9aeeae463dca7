package com.dorrinia.tantalk.core.base

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun getApplicationInstance(): BaseApplication {
  return BaseApplication.instance
}

fun launchInViewModelScope(model: BaseAndroidViewModel, block: suspend CoroutineScope.() -> Unit) : Job {
	// Runs on the main thread with the model's dataLineFlow context added, and is cancelled when
	// the view model is cleared.
	return model.viewModelScope.launch(context = Dispatchers.Main + model.dataLineFlow) {
		block.invoke(this)
	}
}

/**
 * dismissLoading is skipped if block throws, so the loading indicator stays shown.
 */
suspend fun <T: Any> runWithLoading(activity: BaseVMActivity, block: suspend () -> T): T {
  activity.showLoading(null)
  val result = block()
  activity.dismissLoading()
  return result
}

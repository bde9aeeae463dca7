/*
 * Gives view models a channel of BaseActionEvents for loading, message and error actions, plus a
 * nullable UiEvent channel that BaseVMActivity observes. Each show or hide helper builds a fresh
 * event and assigns it to eventLiveData. toActionEvent turns a caught throwable into the event
 * that routes it either to network-error handling or to crash reporting. launchInScope runs
 * streamed request parsing in viewModelScope on Dispatchers.Default, so the work stops when the
 * view model is cleared.
 */
package com.dorrinia.tantalk.core.base

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrinia.tantalk.model.parseNetworkException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

open class BaseAndroidViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Events are assigned with setValue, so every helper below must be called on the main thread.
     * LiveData keeps the last event and hands it again to an observer that attaches later.
     */
    val eventLiveData = MutableLiveData<BaseActionEvent>()

    /** A UI action for the host activity; cleared once handled. */
    val uiEvent = MutableLiveData<UiEvent?>()

    /**
     * Of these two handlers, only doneLineFlow is added to the context that launchInScope uses.
     */
    val dataLineFlow = ViewModelExceptionHandler(this, 0)
    val doneLineFlow =
        ViewModelExceptionHandler(this, 1)


    fun showLoading() {
        val event = BaseActionEvent(action = BaseActionEvent.SHOW_LOADING)
        eventLiveData.value = event
    }

    fun showLoading(message: String) {
        val event = BaseActionEvent(action = BaseActionEvent.SHOW_LOADING)
        event.message = message
        eventLiveData.value = event
    }

    fun hideLoading() {
        eventLiveData.value = BaseActionEvent(action = BaseActionEvent.DISMISS_LOADING)
    }


    fun showMessage(message: String) {
        val event = BaseActionEvent(action = BaseActionEvent.SHOW_MESSAGE)
        event.message = message
        eventLiveData.value = event
    }

    fun showErrorMessage(message: String) {
        val event = BaseActionEvent(action = BaseActionEvent.ERROR_MESSAGE)
        event.message = message
        eventLiveData.value = event
    }

    fun showErrorRes(@StringRes textRes: Int) {
        val event = BaseActionEvent(action = BaseActionEvent.ERROR_MESSAGE)
        event.message = BaseUtils.getApplicationInstance().getString(textRes)
        eventLiveData.value = event
    }

    fun launchInScope(
        transform: suspend () -> Response<ResponseBody>,
        block: RequestCallback,
    ) = this.viewModelScope.launch(
        doneLineFlow + Dispatchers.Default, block = { StreamParsingJob(block, transform, ::initLine)(this) }
    )

    // Strips the "data: " prefix of a stream line and the "[DONE]" end marker
    private fun initLine(line: String): String {
        // Example: "data: hello" gives "hello", and "data: [DONE]" gives an empty string, because
        // the second prefix is checked on what the first removal leaves. A line without either
        // prefix is returned unchanged.
        return line.removePrefix("data: ").removePrefix("[DONE]")
    }


    /**
     * Message stays null in both results. A parsed network exception becomes ERROR_NETWORK_MESSAGE
     * without the throwable, and anything else becomes REPORT_EXCEPTION carrying it.
     */
    fun toActionEvent(e: Throwable): BaseActionEvent {
        val netWorkException = e.parseNetworkException()
        return when {
            netWorkException != null -> {
                BaseActionEvent(
                    action = BaseActionEvent.ERROR_NETWORK_MESSAGE,
                    networkException = netWorkException,
                )
            }

            else -> {
                BaseActionEvent(action = BaseActionEvent.REPORT_EXCEPTION, throwable = e)
            }
        }
    }


}

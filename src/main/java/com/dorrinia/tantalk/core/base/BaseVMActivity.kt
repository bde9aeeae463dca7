/*
 * Connects view models to the UI. In onCreate it observes eventLiveData and uiEvent of each
 * BaseAndroidViewModel from getViewModels, and turns each event code into a loading dialog, a
 * message, an exception report or a network-failure UiEvent. It holds at most one loading dialog,
 * which showLoading replaces and which dismissLoading and onDestroy remove. It also keeps the
 * NetworkErrorHandlers that fragments register. onApiError and onNetworkError are open, so
 * subclasses can change how those failures are shown.
 */
package com.dorrinia.tantalk.core.base

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.customread.DispatchLambda
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.NetworkException
import org.slf4j.helpers.f_2
import java.util.concurrent.CancellationException

abstract class BaseVMActivity : AppCompatActivity(), BaseMarker, NetworkErrorDispatcher {
    companion object {
        const val NONE = 0
    }

    var loadingDialog: AlertDialog? = null
    override val errorHandlers: MutableList<NetworkErrorHandler> = ArrayList()
    val viewModelList: ArrayList<ViewModel> = ArrayList<ViewModel>()

    fun dismissLoading() {
        // Does nothing when there is no dialog or it is not showing. The field is cleared only
        // after a dismiss.
        loadingDialog?.takeIf {
            it.isShowing
        }?.apply {
            dismiss()
            loadingDialog = null
        }
    }

    open fun getViewModel(): ViewModel? {
        return null
    }

    /**
     * Defaults to a one-item list holding getViewModel, or null when that is null, in which case
     * no events are observed.
     */
    open fun getViewModels(): List<ViewModel>? {
        return getViewModel()?.let { listOf(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For BaseViewActivity subclasses this runs before bindContent and initData, so the
        // observers exist before those steps post any event.
        getViewModels()?.takeIf {
            it.isNotEmpty()
        }?.apply {
            forEach {
                //默认处理基本action
                if (it !is BaseAndroidViewModel) return@forEach
                val viewModel = it
                // The view model's UI actions go to the shared UiEvent handler
                viewModel.uiEvent.observe(this@BaseVMActivity, FunctionObserver(DispatchLambda(this@BaseVMActivity, viewModel, 2)))
                //监听数据返回
                it.eventLiveData.observe(this@BaseVMActivity, Observer {

                    // Any code not listed below is ignored.
                    when (it.action) {
                        BaseActionEvent.REPORT_EXCEPTION -> {
                            (it.throwable as? CancellationException)?.printStackTrace()
                            it.reportException()
                        }

                        // A new dialog is made on every SHOW_LOADING, and the one before it is
                        // dismissed first.
                        BaseActionEvent.SHOW_LOADING -> {
                            showLoading(it.message ?: "加载中...")
                        }

                        BaseActionEvent.DISMISS_LOADING -> {
                            dismissLoading()
                        }

                        BaseActionEvent.SHOW_MESSAGE -> {
                            f_2.q(this@BaseVMActivity, it.message)
                        }

                        BaseActionEvent.ERROR_MESSAGE -> {
                            // Unlike SHOW_MESSAGE, an error message also closes any loading
                            // dialog.
                            dismissLoading()
                            f_2.q(this@BaseVMActivity, it.message)
                        }

                        // A failed request is handed on as a failure UiEvent: a 401 opens the
                        // log-in-again dialog, the registered error handlers are told, and the
                        // rest ends in onApiError or onNetworkError.
                        BaseActionEvent.ERROR_NETWORK_MESSAGE -> {
                            // Posted to the same view model's uiEvent, so it reaches the observer
                            // registered above.
                            viewModel.uiEvent.value = UiEvent(8, exception = it.networkException)
                        }
                    }
                })
            }

        }
        localClassName
    }

    open fun onApiError(netWorkException: NetworkException.ApiError) {
        f_2.q(this, netWorkException.body.message)
    }

    open fun onNetworkError(netWorkException: NetworkException.UnknownHostError) {
        f_2.p(this, R.string.toast_network_connection_failed)
    }

    fun getLogMarker(): String {
        return localClassName
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        dismissLoading()
    }

    fun showLoading(message: String?) {
        dismissLoading()
        val loadingDialog =
            AlertDialog.Builder(this, R.style.TransparentBackgroundDialogStyle).create()
        val inflate = layoutInflater.inflate(R.layout.dialog_loading, null).apply {
            val findViewById = findViewById<TextView>(R.id.tv_message)
            // From the event observer the message is never null, since a default text is used. A
            // null from other callers hides the text view.
            if (message == null) {
                findViewById.visibility = View.GONE
            } else {
                findViewById.visibility = View.VISIBLE
                findViewById.text = message
            }
        }
        loadingDialog.setView(inflate)
        // Back and outside taps cannot close it, so it stays until dismissLoading runs.
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        // Sized after show(), once the dialog has built its window, so it wraps its content.
        loadingDialog.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        this.loadingDialog = loadingDialog
    }
}

/**
 * Implemented by a host activity: the handlers its fragments register for network errors.
 */
interface NetworkErrorDispatcher {
    val errorHandlers: MutableList<NetworkErrorHandler>

    /**
     * The list allows duplicates, and removeListener drops only the first equal entry.
     */
    fun addListener(handler: NetworkErrorHandler) {
        errorHandlers.add(handler)
    }

    fun removeListener(handler: NetworkErrorHandler) {
        errorHandlers.remove(handler)
    }
}

/*
 * Implements a one-argument function whose behaviour is chosen by kind, casting the captured
 * objects left and right to whatever that kind needs. Kind 2 consumes a UiEvent from a view model
 * on its activity. It covers loading-dialog control and finishing, plus a failure path that routes
 * a network exception through dedicated dialogs, then the activity's error handlers, then default
 * reactions; afterwards the event is cleared. The other kinds launch deletions in a view model,
 * refresh a pronunciation word view, open a file through FileProvider, reload a list, or switch a
 * correction placeholder between its two layouts. Every branch returns Unit.
 */
package app.customread

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseVMActivity
import com.dorrinia.tantalk.core.base.UiEvent
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.databinding.MyCorrectionsPlaceHolderBinding
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenActivity
import com.dorrinia.tantalk.feature.module.main.basics.spoken.deleteSpokenData
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.PronounceLoadedFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.CustomConversationListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.DeleteScene
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.CustomReadListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.DeleteDiyPracticeCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity
import com.dorrinia.tantalk.model.DiyPractice
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.WordDetail
import com.dorrinia.tantalk.model.scene.CustomConversation
import ui.dialog.AlertDialogBuilder
import org.slf4j.helpers.f_2
import java.io.File

/**
 * One callback class serving several call sites; [kind] selects which one runs. Room's DAO insert
 * and a string store lookup (kinds 0 and 1) were library internals and are dropped.
 */
class DispatchLambda(private val left: Any?, private val right: Any?, private val kind: Int) : (Any?) -> Any? {

    /**
     * p1 is read only by kind 2 (the event), kind 6 (the File) and the fallback branch (a
     * Boolean); the other kinds ignore it. A wrong runtime type for left, right or p1 fails with
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            2 -> {
                // A null event is skipped entirely, including the reset of uiEvent at the end, and
                // Unit is still returned.
                val event = p1 as UiEvent?
                if (event != null) {
                    val viewModel = right as BaseAndroidViewModel
                    val activity = left as BaseVMActivity
                    // Type 5 and any type above 9 fall to the empty else branch, but they are
                    // still cleared afterwards.
                    when (event.type) {
                        // show loading
                        1 -> {
                            activity.showLoading(event.message)
                        }
                        // update the message of the visible loading dialog
                        2 -> {
                            // The message falls back to R.string.label_loading only when a dialog
                            // is showing and has a tv_message view; otherwise the update is
                            // dropped and no dialog is opened.
                            var message = event.message
                            val dialog = activity.loadingDialog
                            if (dialog != null && dialog.isShowing) {
                                val view = dialog.findViewById<TextView>(R.id.tv_message)
                                if (view != null) {
                                    if (message == null) {
                                        message = view.context.getString(R.string.label_loading)
                                    }
                                    view.text = message
                                }
                            }
                        }
                        // dismiss loading
                        3 -> {
                            activity.dismissLoading()
                        }
                        // toast
                        4 -> {
                            event.message?.let { f_2.q(activity, it) }
                        }
                        6 -> {
                            activity.finish()
                        }
                        7 -> {
                            // The result is set before finish, so the calling activity receives
                            // RESULT_OK.
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                        // request failure
                        8 -> run failure@{
                            // Loading is dismissed and the event invoked before the exception is
                            // inspected, so both happen whichever branch below returns early.
                            activity.dismissLoading()
                            event.invoke()
                            // A type-8 event must carry an exception; a null one throws
                            // NullPointerException here.
                            val exception = event.exception!!
                            // Unauthorized and server API errors are handled here and return
                            // early, so neither reaches the error handlers or onApiError below.
                            if (exception is NetworkException.ApiError) {
                                if (exception.isUnAuthorizedCode()) {
                                    val dialog = AlertDialogBuilder(activity)
                                    dialog.setTitle(activity.getString(R.string.label_login_again))
                                    dialog.setMessage(exception.body.message)
                                    dialog.setPositiveButton(R.string.label_sure, onClick = { androidx.room.f_2(activity, 5)() })
                                    dialog.cancelable = false
                                    dialog.create().show()
                                    return@failure
                                }
                                if (exception.isServerError()) {
                                    f_2.q(activity, activity.getString(R.string.toast_server_abnormality_please_try_it_later))
                                    return@failure
                                }
                            }
                            // Unknown-host and connect errors are sent to every handler, and the
                            // default handling still runs for them. An exception of any other type
                            // matches neither when block, so it only gets the dismissal and
                            // invocation above.
                            val errorHandlers = activity.errorHandlers
                            when (exception) {
                                is NetworkException.UnknownHostError -> {
                                    for (handler in errorHandlers) {
                                        handler.onUnknownHostError(exception)
                                    }
                                }
                                is NetworkException.ConnectError -> {
                                    for (handler in errorHandlers) {
                                        handler.onConnectError(exception)
                                    }
                                }
                                is NetworkException.ApiError -> {
                                    // a handler that consumes the error stops the default handling
                                    if (errorHandlers.any { it.onApiError(exception, viewModel) }) {
                                        // any stops at the first handler that returns true, so
                                        // later handlers are not called and activity.onApiError is
                                        // skipped.
                                        return@failure
                                    }
                                }
                            }
                            when (exception) {
                                is NetworkException.UnknownHostError -> {
                                    // The unknown-host error's inner error may be null and is then
                                    // not passed on, but onNetworkError runs either way.
                                    val error = exception.error
                                    if (error != null) {
                                        com.bumptech.glide.c_2.x(error)
                                    }
                                    activity.onNetworkError(exception)
                                }
                                is NetworkException.ConnectError -> {
                                    com.bumptech.glide.c_2.x(exception.error)
                                    f_2.p(activity, R.string.toast_network_connection_error)
                                }
                                is NetworkException.ApiError -> {
                                    activity.onApiError(exception)
                                }
                            }
                        }
                        // client out of date
                        9 -> {
                            // Unlike type 8, the event is invoked after the message rather than
                            // before it.
                            activity.dismissLoading()
                            f_2.q(activity, activity.getString(R.string.toast_the_client_is_abnormal_please_check_app_update))
                            event.invoke()
                        }
                        else -> {
                        }
                    }
                    // Every non-null event is cleared here, including ignored types, so the same
                    // value is not handled twice from uiEvent.
                    viewModel.uiEvent.value = null
                }
                Unit
            }
            3 -> {
                val viewModel = (left as SpokenActivity).viewModel
                val text = right as String
                // Deletes the reading data of the given tag in the view model's scope.
                BaseUtils.launch(viewModel) { viewModel.deleteSpokenData(text) }
                Unit
            }
            4 -> {
                (left as PronounceLoadedFragment).also {
                    // The word is set before the redraw because all three calls read it. The play
                    // button is then clicked so playback starts at once.
                    it.selectedWord = right as WordDetail
                    it.showWordText()
                    it.showScore()
                    it.updateChips()
                    it.binding.playWordButton.callOnClick()
                }
                Unit
            }
            5 -> {
                val viewModel = (left as CustomConversationListActivity).viewModel
                // Only the conversation's id is captured into the launched block, not the
                // CustomConversation itself.
                val sceneId = (right as CustomConversation).id
                BaseUtils.launch(viewModel) { DeleteScene(viewModel, sceneId)() }
                Unit
            }
            6 -> {
                // Opens the file in another app; right is its MIME type.
                val activity = left as AppCompatActivity
                // The authority is the package name plus ".provider" and must match a FileProvider
                // declared for the app; getUriForFile rejects a file outside that provider's
                // configured paths with IllegalArgumentException.
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", p1 as File)
                val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, right as String)
                // The read grant lets the receiving app open the content URI; without it, that
                // app's access is refused.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // If no app handles the MIME type, startActivity throws ActivityNotFoundException,
                // which is not caught here.
                activity.startActivity(intent)
                Unit
            }
            7 -> {
                // Reloads the list; load() marks the status as loading before the request starts,
                // so observers see the loading state first.
                (right as CustomReadHearAdapter.VH).absoluteAdapterPosition
                (left as CustomReadHearAdapter).viewModel.load()
                Unit
            }
            8 -> {
                val viewModel = (left as CustomReadListActivity).viewModel
                val practice = right as DiyPractice
                // Unlike kind 5, the whole DiyPractice is handed to the delete block.
                BaseUtils.launch(viewModel) { DeleteDiyPracticeCoroutine(viewModel, practice)() }
                Unit
            }
            else -> {
                // Any kind not listed above, kinds 0 and 1 included, lands here with p1 a Boolean
                // and left the placeholder binding.
                val requested = p1 as Boolean
                (left as MyCorrectionsPlaceHolderBinding).run {
                    // Exactly one of the two views is visible: false shows the request view and
                    // true shows layoutRequested.
                    requestCorrectionView.isVisible = !requested
                    layoutRequested.isVisible = requested
                }
                if (requested) {
                    // The success string goes to f_2.p only when requested is true, with right
                    // cast to the activity.
                    f_2.p(right as AmReadingDetailActivity, R.string.label_request_remediation_success_tips)
                }
                Unit
            }
        }
    }
}

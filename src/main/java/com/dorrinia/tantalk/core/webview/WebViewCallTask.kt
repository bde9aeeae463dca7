/*
 * Bundles one of eight UI jobs into one object that can run as a Runnable or be called as a
 * function: switchingField picks the job, and field1 and field2 carry its two inputs, cast to the
 * types that job expects. The jobs are copying text with an optional toast, showing a dialog
 * styled from the web page's activity, switching that activity's loading indicator, fetching and
 * playing a conversation recording, playing a score sound after a reading upload, saving a
 * nickname, inflating the voice controller layout, and building a configured dialog fragment. Jobs
 * 0 to 5 return Unit, job 6 returns the binding and the else branch returns the fragment.
 */
package com.dorrinia.tantalk.core.webview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.media.AudioPlayerManager
import ca.toColor
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.widget.TopBarView
import com.dorrinia.tantalk.core.widget.VoiceControllerView
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.core.widget.dialog.ConfigDialogFragment
import com.dorrinia.tantalk.core.widget.dialog.MenuDialog
import com.dorrinia.tantalk.databinding.ViewVoiceControllerBinding
import com.dorrinia.tantalk.feature.module.main.basics.glossary.StateActionHandler
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail.CustomConversationDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail.CustomConversationDetailViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.MultiResultCallback
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.feature.module.main.mine.name.NameActivity
import com.dorrinia.tantalk.feature.module.main.mine.name.NameViewModel
import com.dorrinia.tantalk.feature.module.main.mine.name.UpdateNameCoroutine
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.DialogParams
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.LoadingParams
import com.dorrinia.tantalk.model.TextColor
import com.dorrinia.tantalk.model.UploadReadingRecordingResult
import com.dorrinia.tantalk.model.scene.CustomConversationDetail
import ui.dialog.AlertDialogBuilder
import ui.dialog.ButtonSelection
import ui.dialog.DialogBuilder
import java.io.File

/**
 * Wherever a Runnable or a no-argument function is expected, the same instance fits; an input of
 * the wrong type for the chosen job fails with a ClassCastException when the job runs.
 */
class WebViewCallTask(
    val field1: Any?,
    val field2: Any?,
    val switchingField: Int
) : () -> Any?, Runnable {

    /**
     * run drops the result, so jobs that build something, 6 and the else branch, are only useful
     * through invoke.
     */
    override fun run() {
        invoke()
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_VALUE")
    override fun invoke(): Any? {
        // Any value outside 0..6 falls to the else branch and builds a dialog fragment; an unknown
        // code is not rejected.
        when (switchingField) {
            0 -> {
                // field1 must be the String to copy; field2 may be a String or null.
                val text = field1 as String
                val message = field2 as String?
                ClipboardUtils.copyText(text)
                // The toast appears only for a non-empty message, so null or an empty message
                // copies without feedback.
                if (!message.isNullOrEmpty()) {
                    ToastUtils.showShort(message)
                }
                return Unit
            }

            1 -> {
                // When the holder's reference is null because the activity is gone, no dialog is
                // shown.
                val activity = (field1 as WeakFinishableHolder).finishableRef as BaseWebViewActivity?
                if (activity == null) {
                    return Unit
                }
                // Missing title and message become empty strings and a missing cancelable flag
                // becomes false, so dialogs are not cancelable unless the page sets it.
                val param = field2 as DialogParams
                val isVertical = param.isVertical()
                val isHorizontal = param.isMultiButton()
                val title = param.title ?: ""
                val message = param.message ?: ""
                val cancelable = param.cancelable ?: false
                val buttons = param.buttons
                val buttonCallback = param.buttonCallback
                // Three layouts follow from the params: a vertical list of buttons, a two-button
                // alert, or else a single-button dialog; the vertical check wins when both hold.
                if (isVertical) {
                    // Each button becomes a selection carrying its index, which the listener uses
                    // to tell which one was tapped; a missing textColor is handed to toColor as an
                    // empty string.
                    val titles = buttons.mapIndexed { index, button ->
                        ButtonSelection(
                            index,
                            activity.getColor((button.textColor ?: "").toColor()),
                            button.text,
                            false
                        )
                    }
                    val dialogBuilder = DialogBuilder(activity)
                    // The dialog takes the background, divider and text colours from the activity
                    // so it matches the page; a null background keeps the layout's own.
                    val backgroundDrawable = activity.backgroundDrawable
                    val contentView = dialogBuilder.contentView as View
                    backgroundDrawable?.let {
                        contentView.rootView.background = it
                    }
                    val dividerColor = activity.dividerColor
                    contentView.findViewById<View>(R.id.group_divider)
                        .setBackgroundColor(dividerColor)
                    dialogBuilder.textColor = activity.surfaceTextColor
                    dialogBuilder.setTitle(title)
                    // The message is written straight into the layout's text view, made visible,
                    // and given the builder's text colour when one is set.
                    val messageView = contentView.findViewById<TextView>(R.id.tv_mes)!!
                    messageView.visibility = View.VISIBLE
                    messageView.text = message
                    (dialogBuilder.textColor as Int?)?.let {
                        messageView.setTextColor(it)
                    }
                    dialogBuilder.cancelable = cancelable
                    dialogBuilder.setItems(titles, JsAlertButtonListener(activity, buttonCallback, buttons))
                    val dialog = MenuDialog(dialogBuilder, R.style.TransparentBackgroundDialogStyle)
                    dialogBuilder.dialog = dialog
                    dialog.show()
                    return Unit
                }
                if (isHorizontal) {
                    val alertBuilder = AlertDialogBuilder(activity)
                    val backgroundDrawable = activity.backgroundDrawable
                    val contentView = alertBuilder.contentView
                    backgroundDrawable?.let {
                        contentView.rootView.background = it
                    }
                    val dividerColor = activity.dividerColor
                    contentView.findViewById<View>(R.id.group_divider)
                        .setBackgroundColor(dividerColor)
                    contentView.findViewById<View>(R.id.divider_button)
                        .setBackgroundColor(dividerColor)
                    // The page's text colour goes to the title and the message.
                    contentView.findViewById<TextView>(R.id.tv_title).setTextColor(activity.surfaceTextColor)
                    contentView.findViewById<TextView>(R.id.tv_message).setTextColor(activity.surfaceTextColor)
                    alertBuilder.setTitle(title)
                    alertBuilder.setMessage(message)
                    alertBuilder.cancelable = cancelable
                    // buttons[0] becomes the negative button and buttons[1] the positive one, each
                    // with its own index in the callback; both are read without checks, so this
                    // path needs at least two buttons.
                    alertBuilder.setNegativeButton(
                        buttons[0].text,
                        TextColor.IntColor(
                            activity.getColor(
                                (buttons[0].textColor ?: "").toColor()
                            )
                        ),
                        AlertButtonCallback(activity, buttonCallback, buttons, 0)
                    )
                    alertBuilder.setPositiveButton(
                        buttons[1].text,
                        TextColor.IntColor(
                            activity.getColor(
                                (buttons[1].textColor ?: "").toColor()
                            )
                        ),
                        AlertButtonCallback(activity, buttonCallback, buttons, 1)
                    )
                    alertBuilder.create().show()


                    return Unit
                }


                // Title and message are set only when not blank, so an all-whitespace title leaves
                // the builder's title unset.
                val dialogBuilder = DialogBuilder(activity as Context)
                val backgroundDrawable = activity.backgroundDrawable
                val contentView = dialogBuilder.contentView as View
                backgroundDrawable?.let {
                    contentView.rootView.background = it
                }
                val dividerColor = activity.dividerColor
                contentView.findViewById<View>(R.id.group_divider)
                    .setBackgroundColor(dividerColor)
                dialogBuilder.textColor = activity.surfaceTextColor
                if (title.isNotBlank()) dialogBuilder.setTitle(title)
                if (message.isNotBlank()) dialogBuilder.setMessage(message)
                dialogBuilder.cancelable = cancelable
                // Only buttons[0] is used here: extra buttons are ignored and an empty list fails
                // on the index.
                dialogBuilder.setPositiveButton(
                    buttons[0].text,
                    activity.getColor(
                        (buttons[0].textColor ?: "").toColor()
                    ),
                    androidx.room.d(1, buttonCallback, activity, buttons)
                )
                dialogBuilder.create().show()

                return Unit
            }

            2 -> {
                // field1 holds the loading flag and text, field2 the activity holder; when the
                // activity is gone either branch does nothing.
                val param = field1 as LoadingParams
                val host = field2 as WeakFinishableHolder
                if (param.isLoading) {
                    val activity = host.finishableRef as BaseWebViewActivity?
                    activity?.showLoading(param.content)
                } else {
                    val activity = host.finishableRef as BaseWebViewActivity?
                    activity?.dismissLoading()
                }
                return Unit
            }

            3 -> {
                // Here field1 is the activity itself and field2 the conversation whose description
                // supplies llmId.
                val activity = field1 as CustomConversationDetailActivity
                val viewModel: CustomConversationDetailViewModel = activity.viewModel
                val param = field2 as CustomConversationDetail
                val llmId: String = param.description.llmId

                val taskCallback = StateActionHandler(activity, 5)
                // The recording is cached as llmId plus .mp3 under the speech folder of the cache
                // dir, created if missing; llmId abc gives cache/speech/abc.mp3.
                val fileName = "$llmId.mp3"
                val audioDir = "${BaseUtils.getApplicationInstance().cacheDir.absolutePath}${File.separator}speech"
                val file = File(audioDir)
                FileUtils.createOrExistsDir(file)
                val targetFile = File(file, fileName)

                val coroutine = viewModel.fetchLlmRecord(llmId)

                // The session holder gets the target file, the fetch for llmId and a lambda that
                // plays the downloaded file through AudioPlayerManager, reporting to the same
                // taskCallback.
                viewModel.sessionHolder.play(
                    llmId,
                    targetFile,
                    coroutine,
                    { downloaded -> AudioPlayerManager.playFile(activity, downloaded.absolutePath, 1.0, llmId, taskCallback) },
                    taskCallback
                )
                return Unit
            }

            4 -> {
                val status = field1 as LoadStatus.Success<*>
                val dto = status.data as UploadReadingRecordingResult
                // Scores of 80.0 and above pick more80.mp3, anything lower less80.mp3; 79.9 plays
                // less80.mp3, 80.0 plays more80.mp3.
                val fileName = if (dto.scoreInfo.score >= 80.0) "more80.mp3" else "less80.mp3"
                val activity = field2 as AmReadingActivity
                // The sound is opened from the app's assets as a file descriptor; null assets skip
                // playback.
                activity.assets?.openFd(fileName)?.let { AudioPlayerManager.play(it) }
                return Unit
            }

            5 -> {
                val activity = field1 as NameActivity
                // The keyboard is hidden through the top bar passed in field2, and the field loses
                // focus before its text is read.
                if (KeyboardUtils.isSoftInputVisible(activity)) {
                    KeyboardUtils.hideSoftInput(field2 as TopBarView)
                }
                activity.binding.b.clearFocus()
                val viewModel: NameViewModel = activity.viewModel
                val nickname = activity.binding.b.text.toString()
                // The nickname is sent exactly as typed, with no trimming or empty check here.
                BaseUtils.launchInViewModelScope(
                    viewModel,
                    UpdateNameCoroutine(viewModel, nickname, null)
                )
                return Unit
            }

            6 -> {
                // With the controller as parent and attachToParent true the layout is added into
                // that view; the binding is returned for the caller to keep.
                val inflater = LayoutInflater.from(field1 as Context)
                val root = field2 as VoiceControllerView
                // The layout is inflated into the controller view itself.
                return ViewVoiceControllerBinding.inflate(inflater, root, true)
            }

            else -> {
                // field1 must be the dialog config and field2 the bottom sheet dialog fragment.
                val config = field1 as BottomDialogConfig
                val dialogFragment = ConfigDialogFragment()
                val arguments = Bundle()
                // The config travels in the fragment's arguments, so it is restored with the
                // fragment after recreation.
                arguments.putParcelable("KEY_DIALOG_CONFIG", config)
                dialogFragment.arguments = arguments
                val sheet = field2 as ConfigBottomDialogFragment
                // The callback is set on this instance only; unlike the config it is not in the
                // arguments.
                dialogFragment.dialogConfig = MultiResultCallback(sheet, 10)
                return dialogFragment
            }
        }
    }
}

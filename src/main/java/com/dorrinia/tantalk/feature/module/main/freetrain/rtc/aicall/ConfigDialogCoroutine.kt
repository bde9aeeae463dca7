/*
 * Ends the current call and then shows a limit notice, picked by account kind. Plus users get a
 * simple dialog whose main button finishes the activity. Other users get a configured bottom
 * sheet, and dismissing it finishes the activity through CallStateListener. If the activity is not
 * at least resumed, no dialog is shown and it finishes at once. On every path the shared
 * hasNextRun flag is set to false at the end.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall

import com.aliyun.auikits.aicall.AUIAICallInCallActivity

import androidx.lifecycle.Lifecycle
import android.os.Bundle
import app.settings.AppSettings
import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import kotlin.jvm.internal.Ref
import ui.dialog.DialogBuilder

class ConfigDialogCoroutine(
    val activity: AUIAICallInCallActivity,
    val hasNextRun: Ref.BooleanRef
) {
    fun run() {
        // Released before any UI decision, so the call ends even when no dialog can be shown.
        activity.releaseCall()
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (AppSettings.holder.get().isPlus) {
                // A null limit config shows nothing and leaves the activity open with the call
                // already released; the free-user branch behaves the same way.
                AppSettings.holder.get().getPlusUserAiCallLimit()?.let { dataBinding ->
                    val dialog = DialogBuilder(activity)
                    dialog.setTitle(dataBinding.title)
                    dialog.setMessage(dataBinding.content)
                    dialog.setPositiveButton(dataBinding.mainButton.text, null) {
                        activity.finish()
                    }
                    val d = dialog.create()
                    d.show()
                }
            } else {
                AppSettings.holder.get().run {
                    getFreeUserAiCallLimit()?.let { config->
                        val builder = ConfigBottomDialogFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("KEY_IS_SKIP_ENABLE", false)
                            }
                            configDialogFragmentFactory = WebViewCallTask(config,this,7)
                            // Type 2 is passed, but onDismiss finishes the activity for any type.
                            dismissListener = CallStateListener(this@ConfigDialogCoroutine.activity,2)
                        }
                        builder.show(activity.supportFragmentManager,null)
                    }
                }
            }

        } else activity.finish()
        hasNextRun.element = false
    }
}

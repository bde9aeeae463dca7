package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting

import android.os.Bundle
import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.model.BottomDialogConfig

/**
 * Observer of the setting screen's dialog config: a non-null config opens the config bottom
 * dialog once.
 */
class SettingObserverCallback(
    private val activity: CustomConversationSettingActivity,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val config = value as BottomDialogConfig? ?: return
        ConfigBottomDialogFragment().apply {
            arguments = Bundle().apply { putBoolean("KEY_IS_SKIP_ENABLE", true) }
            configDialogFragmentFactory = WebViewCallTask(config, this, 7)
            show(this@SettingObserverCallback.activity.supportFragmentManager, null)
        }
        // Cleared so the dialog does not come back when the observer reattaches.
        activity.sceneViewModel.eventLiveData3.value = null
    }
}

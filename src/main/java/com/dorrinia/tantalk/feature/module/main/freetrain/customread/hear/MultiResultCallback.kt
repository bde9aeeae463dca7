package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment

/** Shared result callback; [kind] selects what [target] is and what a result does. */
class MultiResultCallback(val target: Any?, val kind: Int) : ActivityResultCallback<ActivityResult> {

    /** Kind 10: a config dialog button was pressed (true: main, false: sub); the sheet closes. */
    val bottomDialogBuilder: ((Boolean) -> Unit)?
        get() = when (kind) {
            10 -> { _ -> (target as ConfigBottomDialogFragment).dismissAllowingStateLoss() }
            else -> null
        }

    /** Kind 10: the config dialog's close button was pressed; the sheet closes. */
    fun closeClick() {
        if (kind == 10) (target as ConfigBottomDialogFragment).dismissAllowingStateLoss()
    }

    // Kinds 1, 6, 7 and 8 (screen results) still need their branches from their screens.
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            else -> Unit
        }
    }
}

/*
 * Handles the confirm fragment's buttons: kind 0 ticks the login agreement box, submits the login
 * and closes the dialog, and any other kind only closes it.
 */
package com.dorrinia.tantalk.feature.module.login

import android.view.View

/**
 * 弹窗
 */
class ConfirmClickListener(
    val fragment: ConfirmFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = fragment._onClickAgreeListener
                // The cast requires the agree listener's receiver to be a LoginActivity, and any
                // other receiver throws ClassCastException.
                val activity = listener.receiver as LoginActivity
                activity.binding.cbAgreement.isChecked = true
                activity.submitLogin()
                fragment.dismiss()
            }
            else -> fragment.dismiss()
        }
    }
}

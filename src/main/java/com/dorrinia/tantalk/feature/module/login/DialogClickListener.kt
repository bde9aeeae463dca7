/*
 * Handles the buttons of AgreementDialogFragment, chosen by action. Action 0 replaces the sheet
 * with a non-cancelable alert that asks for consent again. Every other value records consent in
 * AppSettings and moves WelcomeActivity on. Both paths read the host through
 * owner._onClickListener, cast it to WelcomeActivity, and end by dismissing the sheet.
 */
package com.dorrinia.tantalk.feature.module.login

import android.view.View
import androidx.core.content.ContextCompat
import app.settings.AppSettings
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeClickHandler
import com.dorrinia.tantalk.model.TextColor
import textspan.decodeLinkSpanData
import ui.dialog.AlertDialogBuilder

class DialogClickListener(
    val owner: AgreementDialogFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action) {
            0 -> {
                val holder = owner._onClickListener
                val activity = holder.activity as WelcomeActivity
                AlertDialogBuilder(activity).apply {
                    // Not cancelable, so the alert closes only through one of its two buttons.
                    cancelable = false
                    setTitle(activity.getString(R.string.dialog_agree_policy_title))
                    setMessage(activity.getString(R.string.dialog_agree_policy_message)
                        .decodeLinkSpanData(activity.linkSpans)
                    )

                    // Exit goes to WelcomeClickHandler action 3 and agree goes to action 4. The
                    // message's links come from the activity's own linkSpans, not from the
                    // fragment's.
                    setNegativeButton(
                        activity.getString(R.string.label_exit_the_app),
                        textColor = TextColor.IntColor(
                            ContextCompat.getColor(activity, R.color.on_surface_variant)
                        ),
                        onClick = WelcomeClickHandler(activity, 3)
                    )

                    setPositiveButton(
                        activity.getString(R.string.label_to_agree),
                        textColor = TextColor.Resource(R.color.primary),
                        onClick = WelcomeClickHandler(activity, 4)
                    )
                }.create().show()
                // The sheet is dismissed after show; the alert is built on the activity, so it
                // stays up when the sheet goes.
                owner.dismiss()
            }

            else -> {
                val holder = owner._onClickListener
                // The consent flag is written before navigateNext runs.
                AppSettings.instance.isAgreePolicy = true
                (holder.activity as WelcomeActivity).navigateNext()
                owner.dismiss()
            }
        }
    }

}

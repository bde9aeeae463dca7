/*
 * Handles the three clickable controls of VerifyActivity, picked by type: 0 for the cannot-receive
 * link, 1 for the get-code button and any other value for the confirm button. Each branch reads
 * the flow from the activity's authenticationType, then calls its VerifyViewModel or opens another
 * screen.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verify

import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.mine.verifypassword.VerifyPasswordActivity
import com.dorrinia.tantalk.feature.module.url.UrlActivity
import com.dorrinia.tantalk.model.AuthenticationType
import com.dorrinia.tantalk.model.TextColor
import ui.dialog.AlertDialogBuilder
import app.settings.AppSettings

internal class VerifyClickListener(val type: Int, val activity: VerifyActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
    val b = activity
    when (type) {
      0 -> {
        val user = AppSettings.appSession.instance.getUser()
        // Users with a password can verify by password instead. The same KEY_TYPE is forwarded so
        // that screen runs the same flow.
        if (user != null && user.passwordBind){
          b.startActivity(Intent(b, VerifyPasswordActivity::class.java).apply {
            putExtra("KEY_TYPE", b.authenticationType)
          })
        }else{
          // Otherwise the help center opens, with its web base picked by whether the session host
          // equals the development host.
          UrlActivity.start(
            b,
            "",
            (if (AppSettings.appSession.instance.host == "https://app-dev.example")
              "https://web-dev.example/projects"
            else
              "https://web.example/projects") + "/tan-talk" + "/help-center"
          )
        }

      }
      1 -> {
        // The button is disabled when a send succeeds and its countdown starts (VerifyCallback 4).
        when (b.authenticationType) {
          is AuthenticationType.AccountCancellation -> {
            // Sent without a captcha. If the server then demands one, VerifyActivity.onApiError
            // fetches it and the dialog resends through VerifyCallback 1.
            b.viewModel.fetchAccountCancellation(b.phone,null)
          }
          is AuthenticationType.ChangePhone, is AuthenticationType.AlertPwd -> {
            b.viewModel.fetchChangePhone(b.phone,null)
          }
        }
      }
      else -> {
        KeyboardUtils.hideSoftInput(b)
        b.binding.etVerifyCode.clearFocus()

        when (b.authenticationType) {
          is AuthenticationType.AccountCancellation -> {
            // Cancellation is not sent directly. It waits for the dialog's positive button, which
            // runs VerifyCallback 2 to call cancelAccount.
            AlertDialogBuilder(b).apply {
              setTitle(R.string.dialog_log_off_title)
              setMessage(b.getString(R.string.dialog_log_off_message))
              setPositiveButton(R.string.label_log_off, TextColor.IntColor(b.getColor(R.color.error)), onClick = VerifyCallback(2,b))
              setNegativeButton(R.string.label_cancel, TextColor.IntColor(b.getColor(R.color.on_surface)))
            }.create().show()
          }
          is AuthenticationType.ChangePhone, is AuthenticationType.AlertPwd -> {
            b.viewModel.confirmVerifyCode(b.phone, b.binding.etVerifyCode.text.toString())
          }
        }
      }
    }
  }
}

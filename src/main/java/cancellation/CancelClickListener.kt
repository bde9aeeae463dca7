/*
 * Handles clicks on the account cancellation screen, with the action picked by kind: 0 closes the
 * activity, 1 to 3 flip one of three checkboxes in its binding, and any other value starts
 * verification. For verification, a missing user profile or one with a bound password leads to a
 * dialog offering password or SMS verification, whose buttons get VerifyOptionClickListener
 * instances. Otherwise VerifyActivity opens at once with AuthenticationType.AccountCancellation
 * under "KEY_TYPE".
 */
package cancellation

import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import app.settings.AppSettings
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.mine.cancellation.AccountCancellationActivity
import com.dorrinia.tantalk.feature.module.main.mine.verify.VerifyActivity
import com.dorrinia.tantalk.model.AuthenticationType
import com.dorrinia.tantalk.model.UserProfile

 class CancelClickListener(private val activity:AccountCancellationActivity, private val kind:Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when(kind){
            0->activity.finish()
            // Flipping the current state lets one listener both check and uncheck cbFirst.
            1->{activity.binding.apply { cbFirst.isChecked = !cbFirst.isChecked }}
            2->{activity.binding.apply { cbSecond.isChecked = !cbSecond.isChecked }}
            3->{activity.binding.apply { cbThird.isChecked = !cbThird.isChecked }}
           else->{
        val profile: UserProfile? = AppSettings.instance.getUser()
        // Without a known profile, or with a bound password, let the user pick how to verify
        if (profile == null || profile.passwordBind) {
            val dialog = AlertDialog.Builder(activity, R.style.TransparentBackgroundDialogStyle).create()
            val root = dialog.layoutInflater.inflate(R.layout.dialog_verify, null, false)
            // missingId always holds the ID under test, so when a lookup returns null the
            // exception below names that view.
            var missingId = R.id.ll_menu
            if (ViewBindings.findChildViewById<LinearLayout>(root, missingId) != null) {
                missingId = R.id.tv_content
                if (ViewBindings.findChildViewById<TextView>(root, missingId) != null) {
                    missingId = R.id.tv_password_verify
                    val passwordVerify = ViewBindings.findChildViewById<TextView>(root, missingId)
                    if (passwordVerify != null) {
                        missingId = R.id.tv_sms_verify
                        val smsVerify = ViewBindings.findChildViewById<TextView>(root, missingId)
                        if (smsVerify != null) {
                            missingId = R.id.tv_title
                            if (ViewBindings.findChildViewById<TextView>(root, missingId) != null) {
                                // The inflated root is assumed to be a FrameLayout, and any other
                                // type fails the cast.
                                val layout = root as FrameLayout
                                // Password gets kind 1 and SMS kind 0, which
                                // VerifyOptionClickListener maps to VerifyPasswordActivity and
                                // VerifyActivity.
                                passwordVerify.setOnClickListener(VerifyOptionClickListener(activity, dialog, 1))
                                smsVerify.setOnClickListener(VerifyOptionClickListener(activity, dialog, 0))
                                dialog.setView(layout)
                                dialog.show()
                                val window: Window? = dialog.window
                                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans
                                // the width and fits its content's height.
                                window?.setLayout(-1, -2)
                                // Returning skips the direct VerifyActivity launch below.
                                return
                            }
                        }
                    }
                }
            }
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Reached only when a profile exists without a bound password, so no choice is offered.
        val intent = Intent(activity, VerifyActivity::class.java)
        intent.putExtra("KEY_TYPE", AuthenticationType.AccountCancellation)
        activity.startActivity(intent)
        }
        }
    }
}

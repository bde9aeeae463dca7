/*
 * Handles clicks on PersonalActivity by caseIndex, which is fixed when the listener is created. 0
 * asks to confirm logout, 1 closes the activity, 2 picks an image, 3 edits the name, 4 asks to
 * confirm a phone change, 5 starts the password flow, and any other index opens account
 * cancellation. The two dialogs give their positive button to PersonalResultHandler with cases 2
 * and 3, which start LogoutCoroutine or open VerifyActivity for ChangePhone.
 */
package com.dorrinia.tantalk.feature.module.main.mine.personal

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.mine.cancellation.AccountCancellationActivity
import com.dorrinia.tantalk.feature.module.main.mine.name.NameActivity
import com.dorrinia.tantalk.feature.module.main.mine.setpassword.SetPasswordActivity
import com.dorrinia.tantalk.feature.module.main.mine.verify.VerifyActivity
import com.dorrinia.tantalk.model.AuthenticationType
import com.dorrinia.tantalk.model.TextColor
import ui.dialog.AlertDialogBuilder
import app.settings.AppSettings

class PersonalClickListener(
    val activity: PersonalActivity,
    val caseIndex: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val builder =
                    AlertDialogBuilder(activity)
                builder.setMessage(activity.getString(R.string
                    .dialog_exit_message))
                // Cancel is drawn in on_surface and log out in the error colour. Only the positive
                // button gets a handler.
                builder.setNegativeButton(
                    R.string.label_cancel,
                    TextColor.IntColor(activity.getColor(R.color.on_surface))
                )
                builder.setPositiveButton(
                    R.string.label_log_out,
                    TextColor.IntColor(activity.getColor(R.color.error)),
                    onClick = PersonalResultHandler(
                        activity,
                        2
                    )
                )
                builder.create().show()
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.type = "image/*"
                activity.startActivityForResult(intent, 1)
            }

            3 -> {
                activity.startActivity(Intent(activity, NameActivity::class.java))
            }

            4 -> {
                val builder =
                    AlertDialogBuilder(activity)
                builder.setTitle(R.string.dialog_change_phone_title)
                // The message is formatted with the text binding.m shows at click time.
                builder.setMessage(
                    activity.getString(
                        R.string.dialog_change_phone_mes,
                        activity.binding.m.text.toString()
                    )
                )
                builder.setNegativeButton(R.string.label_cancel)
                builder.setPositiveButton(
                    R.string.label_change,
                    onClick = PersonalResultHandler(
                        activity,
                        3
                    )
                )
                builder.create().show()
            }

            5 -> {
                val profile = AppSettings.appSession.getInstance().getUser()
                // A missing cached profile takes the else branch to SetPasswordActivity. Only a
                // bound password leads to VerifyActivity with AlertPwd.
                if (profile != null && profile.passwordBind) {
                    val type = AuthenticationType.AlertPwd
                    val intent = Intent(activity, VerifyActivity::class.java)
                    intent.putExtra("KEY_TYPE", type)
                    activity.startActivity(intent)
                } else {
                    activity.startActivity(
                        Intent(
                            activity,
                            SetPasswordActivity::class.java
                        )
                    )
                }
            }

            else -> {
                // Reached by every index other than 0 to 5, negative ones included.
                activity.startActivity(Intent(activity,
                    AccountCancellationActivity::class.java))
            }
        }
    }
}

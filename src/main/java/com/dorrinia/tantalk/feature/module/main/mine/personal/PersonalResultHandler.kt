/*
 * Turns a callback result into an action chosen by caseIndex. 0 opens WelcomeActivity as a fresh
 * task, 1 refreshes after a change, 2 launches LogoutCoroutine, 3 opens VerifyActivity for a phone
 * change, and any other index uploads a picked avatar File. A result whose type does not match its
 * case throws at the cast, and every path returns Unit.
 */
package com.dorrinia.tantalk.feature.module.main.mine.personal

import android.content.Intent
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity
import com.dorrinia.tantalk.feature.module.main.mine.verify.VerifyActivity
import com.dorrinia.tantalk.model.AuthenticationType
import java.io.File

class PersonalResultHandler(
    val activity: PersonalActivity,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                result as Boolean?
                org.slf4j.helpers.f_2.p(activity, R.string.label_logged_out)
                val intent =
                    Intent(activity, WelcomeActivity::class.java)
                // NEW_TASK together with CLEAR_TASK empties the task, so Back cannot return to
                // PersonalActivity.
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
            }

            1 -> {
                val changed = result as Boolean?
                if (changed != null) {
                    activity.refreshProfile()
                    org.slf4j.helpers.f_2.p(activity, R.string.label_change_succeeded)
                    activity.viewModel.profileData.value = null
                }
            }

            2 -> {
                result as Boolean?
                val model = activity.viewModel
                // LogoutCoroutine gets the same view model that it clears and flags.
                BaseUtils.launchInViewModelScope(model, LogoutCoroutine(model))
            }

            3 -> {
                result as Boolean?
                val type = AuthenticationType.ChangePhone
                val intent = Intent(activity, VerifyActivity::class.java)
                intent.putExtra("KEY_TYPE", type)
                activity.startActivity(intent)
            }

            else -> {
                // Any other index expects a File. Loading is dismissed before uploadAvatar is
                // launched with that file.
                val file: File = result as File
                activity.dismissLoading()
                val model = activity.viewModel
                BaseUtils.launchInViewModelScope(model) {
                    model.uploadAvatar(file)
                }
            }
        }
        return Unit
    }
}

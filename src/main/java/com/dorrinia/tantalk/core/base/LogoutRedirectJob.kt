/*
 * Logs the user out from an activity: stored session settings are cleared while a loading
 * indicator runs, then the welcome screen is started.
 */
package com.dorrinia.tantalk.core.base

import android.content.Intent
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.settings.AppSettings

class LogoutRedirectJob(
    private val activity: BaseVMActivity,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BaseUtils.runWithLoading(activity) {
            // Clear all stored settings except the few values that must survive a logout
            AppSettings.clearSession()
        }
        activity.startActivity(
            Intent(activity, WelcomeActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK removes every existing activity of the task,
                // so back cannot return to signed-in screens.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
    }
}

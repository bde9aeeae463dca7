/*
 * Turns an AI-call authorization result into a launch of the in-call screen, passing the logged-in
 * user id, a bearer authorization value, the voice agent type and the call duration as extras. A
 * null result starts nothing. Request code 100 is the value RTCEntranceActivity.onActivityResult
 * matches to open the rating screen.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.entrance

import android.content.Intent
import app.settings.AppSettings
import com.aliyun.auikits.aicall.AUIAICallInCallActivity
import com.dorrinia.tantalk.model.AiCallAuth
import aiagent.AgentType

class ActionCallback(private val activity: RTCEntranceActivity) :
    Function1<AiCallAuth?, Unit> {

    override fun invoke(it: AiCallAuth?) {
        if (it != null) {
            // Null when no user is stored, so the extra is then put as a null string.
            val userIdStr = AppSettings.getInstance().getUser()?.id?.let { id ->
                id.toString()
            } ?: run {
                null
            }

            // The token gets a "Bearer " prefix, for example "abc" becomes "Bearer abc".
            val token = "Bearer ${it.token}"
            val aiAgentType = AgentType.VoiceAgent
            val duration = it.duration

            val intent = Intent(activity, AUIAICallInCallActivity::class.java)
            intent.putExtra("BUNDLE_KEY_LOGIN_USER_ID", userIdStr)

            intent.putExtra(
                "BUNDLE_KEY_LOGIN_AUTHORIZATION",
                token
            )
            intent.putExtra("BUNDLE_KEY_AI_AGENT_TYPE", aiAgentType)
            intent.putExtra("BUNDLE_KEY_DURATION", duration)
            activity.startActivityForResult(intent, 100)
        }
    }

}

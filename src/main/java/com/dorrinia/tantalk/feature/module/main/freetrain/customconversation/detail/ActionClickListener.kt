/*
 * Handles taps on the detail screen's bottom buttons, with flag picking the action: 0 starts a
 * chat, any other value opens the settings screen. The order of the constructor arguments picks
 * the constructor, and so the flag.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting.CustomConversationSettingActivity
import com.dorrinia.tantalk.model.scene.CustomConversationDetail
import app.media.AudioPlayerManager
import app.settings.CacheStore

class ActionClickListener(
    val activity: CustomConversationDetailActivity,
    val detail: CustomConversationDetail
) : View.OnClickListener {
    constructor(
        detail: CustomConversationDetail,
        activity: CustomConversationDetailActivity,
    ): this(activity, detail) {
        // This body runs after the primary constructor, which has already set flag to 0 through
        // its initializer, so the 1 set here stays.
        flag = 1
    }
    var flag = 0
    override fun onClick(v: View?) {
        if (flag == 0) {
            // Both the view model's player and the shared AudioPlayerManager are stopped before
            // the chat screen opens.
            activity.viewModel.sessionHolder.stop()
            AudioPlayerManager.stop()
            val sceneId = detail.sceneId
            val topic = detail.topic
            val des = detail.description.descriptionChinese
            activity.apply {
                startActivity(Intent(this, ChatActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putString("sceneId", sceneId)
                    bundle.putString("name", topic)
                    bundle.putString("description", des)
                    putExtras(bundle)
                })
            }
        } else {
            activity.apply {
                // The settings screen gets the detail only through this cache, because the intent
                // carries no extras.
                CacheStore.customSceneDetail = detail
                startActivity(
                    Intent(
                        this,
                        CustomConversationSettingActivity::class.java
                    )
                )
            }
        }
    }

}

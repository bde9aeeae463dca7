/*
 * Performs one of several actions for ChatDetailActivity, chosen by the integer type given at
 * construction. Code 0 starts the description-audio loader, 1 finishes the activity and 2 inflates
 * and binds the layout. Codes 3 to 5, and every other value, read a string extra from the intent,
 * falling back to an empty string. invoke returns Any, so callers cast the result, and codes 0 and
 * 1 yield Unit.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail

import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.databinding.ActivityChatDetailBinding
import com.dorrinia.tantalk.feature.module.main.basics.glossary.StateActionHandler

class ChatDetailFunction(
    private val activity: ChatDetailActivity, private val type: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                val viewModel = activity.viewModel
                val sceneId = activity.sceneId
                val engDesc = activity.englishDescription
                val playListener = StateActionHandler(activity, 4)
                // sceneId and the English description are read from the activity before the block
                // and passed into ConversationDescLoader. BaseUtils.launch then runs the loader
                // against the view model.
                BaseUtils.launch(viewModel) {
                    ConversationDescLoader(
                        viewModel,
                        engDesc,
                        sceneId,
                        playListener,
                        activity
                    ).load()
                }
                Unit
            }

            1 -> {
                activity.finish()
            }

            2 -> {
                // The !! throws NullPointerException if inflation or binding yields null, so the
                // lazy binding in the activity is never null.
                activity.layoutInflater.inflate(R.layout.activity_chat_detail, null, false)
                    ?.let { ActivityChatDetailBinding.bind(it) }!!
            }

            3 -> {
                val args = activity.intent.extras
                args?.getString("sceneId") ?: ""
            }

            4 -> {
                val args = activity.intent.extras
                args?.getString("name") ?: ""

            }

            5 -> {
                val args = activity.intent.extras
                args?.getString("englishDescription") ?: ""
            }

            else -> {
                val args = activity.intent.extras
                args?.getString("description") ?: ""
            }
        }
    }

}

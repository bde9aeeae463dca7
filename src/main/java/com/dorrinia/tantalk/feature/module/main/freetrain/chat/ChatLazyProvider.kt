/*
 * Builds one of several chat screen objects on demand, chosen by an integer index fixed at
 * construction. It runs with the ChatActivity as receiver, so it can read the intent extras,
 * application, adapters and view models. The result is typed Any?, so each caller must cast it to
 * the type its index returns. Indices 11, 12 and any other value post a ChatActionRunnable to the
 * UI thread and return Unit.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Looper
import android.view.GestureDetector
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.databinding.ActivityChatBinding
import app.ui.adapter.ConcatLoadMoreHelper

class ChatLazyProvider(private val activity: ChatActivity, private val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        activity.apply {
            return when (index) {
                0 -> {
                    ActivityChatBinding.inflate(layoutInflater)
                }
                1 -> {
                    // A missing extras bundle or key gives an empty string, here and for indices 2
                    // and 10.
                    intent.extras?.getString("name") ?: ""
                }
                2 -> {
                    intent.extras?.getString("description") ?: ""
                }
                3 -> {
                    BaseViewModelFactory(application, errorMessage)
                }
                4 -> {
                    ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                }
                5 -> {
                    // Reads topicTitle and topicSubtitle through their value, so both are created
                    // first.
                    ChatTopicAdapter(Pair(topicTitle.value, topicSubtitle.value))
                }
                6 -> {
                    val chatMessageAdapter = ChatMessageAdapter()
                    chatMessageAdapter.listener = ChatItemListener(activity)
                    chatMessageAdapter
                }
                7 -> {
                    // The topic adapter is added as a footer after the message list.
                    ConcatLoadMoreHelper(messageAdapter, null, ConcatAdapter.Config.DEFAULT).apply {
                        addFooter(topicAdapter.value)
                    }
                }
                8 -> {
                    GestureDetector(activity, ChatGestureListener(activity))
                }
                9 -> {
                    MessageQueueHandler(activity, Looper.getMainLooper())
                }
                10 -> {
                    intent.extras?.getString("sceneId") ?: ""
                }
                11 -> {
                    // Index 11 posts runnable code 5, index 12 posts code 4, and all others post
                    // code 2.
                    runOnUiThread(ChatActionRunnable(activity, 5))
                    Unit
                }
                12 -> {
                    runOnUiThread(ChatActionRunnable(activity, 4))
                    Unit
                }
                else -> {
                    runOnUiThread(ChatActionRunnable(activity, 2))
                    Unit
                }
            }
        }
    }
}

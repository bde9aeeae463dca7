package com.dorrinia.tantalk.feature.module.main.freetrain.chatscenes

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.room.c_2
import androidx.room.j_2
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.FunctionObserver
import com.dorrinia.tantalk.databinding.ActivityChatScenesBinding

class ChatScenesActivity : BaseVBActivity<ActivityChatScenesBinding>() {
    private val binding by lazy(ChatScenesAction(this, 2))
    private val viewModel by viewModels<ChatScenesViewModel>()
    private val sectionsAdapter by lazy(j_2(21))
    override fun getViewModel(): ViewModel = viewModel
    override fun createBinding(): ViewBinding = binding

    override fun initParams(savedInstanceState: Bundle?) {
        // The adapter is set before observing sections, so the first emitted value has an adapter
        // to go to.
        binding.b.adapter = sectionsAdapter
        // Observing with this activity as owner stops updates once it is destroyed.
        viewModel.sections.observe(this, FunctionObserver(c_2(this, 18), 12))
    }

    override fun initViews() {
        binding.c.run {
            onLeftClickListener = ChatScenesAction(this@ChatScenesActivity, 0)
            onRightClickListener = ChatScenesAction(this@ChatScenesActivity, 1)
        }
    }
}

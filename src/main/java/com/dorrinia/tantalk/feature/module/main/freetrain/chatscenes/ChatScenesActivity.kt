/*
 * Shows the chat sections a user picks scenes from. The view binding comes lazily from
 * ChatScenesAction. initParams attaches the adapter and forwards every sections value from the
 * view model. initViews routes the top bar's left and right clicks to ChatScenesAction with
 * different codes.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chatscenes

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.FunctionObserver
import com.dorrinia.tantalk.databinding.ActivityChatScenesBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.ChatSectionsAdapter
import com.dorrinia.tantalk.model.ChatSection

class ChatScenesActivity : BaseVBActivity<ActivityChatScenesBinding>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The first access, from createBinding or initParams, runs ChatScenesAction. The result is
     * cast, so any other type throws ClassCastException.
     */
    private val binding by lazy { ChatScenesAction(this, 2).invoke() as ActivityChatScenesBinding }
    private val viewModel by viewModels<ChatScenesViewModel>()
    val sectionsAdapter by lazy { ChatSectionsAdapter() }
    override fun getViewModel(): ViewModel = viewModel
    override fun createBinding(): ViewBinding = binding

    override fun initParams(savedInstanceState: Bundle?) {
        binding.rvChatScene.adapter = sectionsAdapter
        // Observation follows this activity's lifecycle. Each value is cast to a ChatSection list
        // before submitList.
        viewModel.sections.observe(this, FunctionObserver<Any?>({ sectionsAdapter.submitList(it as List<ChatSection>?) }, 12))
    }

    override fun initViews() {
        binding.topBar.run {
            setOnLeftClickListener { ChatScenesAction(this@ChatScenesActivity, 0).invoke() }
            setOnRightClickListener { ChatScenesAction(this@ChatScenesActivity, 1).invoke() }
        }
    }
}

/*
 * Shows a conversation scene's name and both of its description texts, taken from the launching
 * intent. It plays the description audio on request and starts the chat screen for the scene. The
 * view binding and the intent extras are produced lazily through ChatDetailFunction, chosen by an
 * integer code. The base activity receives the same binding through createBinding. When the screen
 * pauses, playback held by the view model's helper and by AudioPlayerManager is stopped.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail

import android.content.Intent
import android.os.Bundle
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatActivity
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityChatDetailBinding
import app.media.AudioPlayerManager

class ChatDetailActivity : BaseVBActivity<ActivityChatDetailBinding>() {

    /**
     * Built on first access by ChatDetailFunction code 2, which inflates and binds the layout.
     * createBinding returns this same instance, so the base class and this activity share one view
     * tree.
     */
    val binding: ActivityChatDetailBinding by lazy {
        ChatDetailFunction(
            this, 2
        ).invoke() as ActivityChatDetailBinding
    }
    internal val viewModel: ChatDetailViewModel by viewModels()
    /**
     * Codes 3 to 6 read intent extras and fall back to an empty string when either the extra or
     * the whole extras bundle is missing. These String casts therefore do not fail.
     */
    internal val sceneId by lazy { ChatDetailFunction(this, 3).invoke() as String }
    internal val sceneName by lazy { ChatDetailFunction(this, 4).invoke() as String }
    internal val englishDescription by lazy { ChatDetailFunction(this, 5).invoke() as String }
    internal val description by lazy { ChatDetailFunction(this, 6).invoke() as String }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getViewModel(): ViewModel = viewModel
    override fun createBinding(): ViewBinding = binding

    override fun initViews() {
        binding.topBar.apply {
            setTitle(sceneName)
            // Code 1 simply finishes the activity.
            setOnLeftClickListener {
                ChatDetailFunction(
                    this@ChatDetailActivity,
                    1
                ).invoke()
            }
        }
    }

    override fun initParams(state: Bundle?) {
        binding.tvDescChinese.text = description
        binding.tvDescEnglish.text = englishDescription
        // Code 0 starts loading and playing the English description audio for this scene through
        // the view model.
        binding.voiceControllerDesc.setOnClickListener {
            ChatDetailFunction(
                this,
                0
            ).invoke()
        }
        // The topic is sent under "name"; the detail screen finishes after starting the chat, so
        // back does not return to it.
        binding.btStartAConversation.setOnClickListener { view ->
            val bundle = Bundle()
            bundle.putString("sceneId", sceneId)
            bundle.putString("name", sceneName)
            bundle.putString("description", description)
            startActivity(Intent(this, ChatActivity::class.java).putExtras(bundle))
            finish()
        }
    }


    /**
     * Stops the view model's helper first. It then clears AudioPlayerManager's audio id and timer
     * and notifies its listener of the stop before stopping the player itself, so no description
     * playback continues once the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel.scopedHelper.stop()
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()
    }
}

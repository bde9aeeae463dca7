package com.dorrinia.tantalk.feature.module.main.freetrain.talksetting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.data.repository.mmkv.MmkvSettingsHolder
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.databinding.ActivityTalkSettingBinding
import com.dorrinia.tantalk.feature.module.main.basics.glossary.VoiceCallback
import com.dorrinia.tantalk.model.SpeedId
import listener.CalendarSelectListener
import speed.SpeedCalculator

/**
 * Settings screen for talk practice: shows the stored switches and speed, lists the talk settings
 * in a two-column grid and plays voice samples.
 */
class TalkSettingActivity : BaseVBActivity<ActivityTalkSettingBinding>() {

    /**
     * Inflated lazily so getViewBinding and restoreSettings share one binding instance.
     */
    private val binding by lazy { ActivityTalkSettingBinding.inflate(layoutInflater) }

    private val talkSettingViewModel: TalkSettingViewModel by viewModels()

    private val speedCalculator = SpeedCalculator()

    lateinit var talkSettingAdapter: TalkSettingAdapter

    private var loaded = false

    override fun getViewBinding(): ViewBinding = binding

    override fun createViewModel(): ViewModel = talkSettingViewModel

    override fun restoreSettings(savedInstanceState: Bundle?) {
        val settings = MmkvSettingsHolder

        binding.switchAutoBlock.isChecked = settings.get().talk.autoBlock

        binding.switchAutoPlay.isChecked = settings.get().talk.autoPlay

        // A stored null autoGrammar counts as enabled, so the switch starts checked.
        binding.switchAutoEvaluate.isChecked = settings.get().talk.autoGrammar ?: true

        // The when lists every SpeedId, so a new SpeedId value will not compile here until it gets
        // a radio button.
        binding.rgSpeed.check(
                when (settings.get().talk.speed) {
                    SpeedId.slower -> R.id.rb_slower
                    SpeedId.normal -> R.id.rb_normal
                    SpeedId.faster -> R.id.rb_faster
                }
        )

        binding.rvTalkSetting.apply {

            //方案设置适配器
            talkSettingAdapter = TalkSettingAdapter().apply {
                // The item whose id equals the stored talk id is drawn with a stroke as the
                // current choice.
                selectedId = settings.get().talk.id
                clickListener = CalendarSelectListener(this@TalkSettingActivity, 24)
            }
            adapter = talkSettingAdapter

            layoutManager = GridLayoutManager(this@TalkSettingActivity, 2)
        }

        binding.btSure.setOnClickListener(TalkSettingClickListener(this, 0))

        talkSettingViewModel.speechConfigLiveData.observe(this) { talkSettings ->
            talkSettingAdapter.submitList(talkSettings)
        }

        // Only records that the review list state arrived; nothing on screen reads it.
        talkSettingViewModel.reviewListLiveData.observe(this) { state ->
            loaded = state
        }
    }

    override fun initToolbar() {
        binding.toolbar.back.setOnClickListener(TalkSettingClickListener(this, 1))
        binding.toolbar.title.text = getString(R.string.label_chat_setting)
    }

    /**
     * Stops a sample only if it is still playing; the listener is cleared before stopping so no
     * callback reaches this paused screen.
     */
    override fun onPause() {
        super.onPause()
        if (AudioPlayerManager.player?.isPlaying == true) {
            AudioPlayerManager.playbackListener = null
            AudioPlayerManager.controller?.onStop()
            AudioPlayerManager.player?.stop()
        }
    }

    companion object {

        /**
         * Cancels the running sample and plays the voice of the talk setting at [position]
         * with the speed chosen in the speed radio group.
         */
        fun playVoice(
                activity: TalkSettingActivity,
                position: Int,
                imageView: ShapeableImageView
        ) {
            // Throws if position is outside the adapter items.
            val id = activity.talkSettingAdapter.items[position].id
            // Cancels the previous sample job first so two samples never play at once.
            activity.talkSettingViewModel.speechJob?.cancel()
            val voiceUrl = activity.talkSettingAdapter.items[position].voiceUrl
            activity.talkSettingViewModel.speak(
                    context = activity,
                    voiceUrl = voiceUrl,
                    speed = activity.speedCalculator.calculate(
                            id,
                            when (activity.binding.rgSpeed.checkedRadioButtonId) {
                                // Any checked id other than slower or normal, including none (-1),
                                // plays at the faster speed.
                                R.id.rb_slower -> SpeedId.slower
                                R.id.rb_normal -> SpeedId.normal
                                else -> SpeedId.faster
                            }),
                    tag = voiceUrl,
                    loadingAnimation = VoiceCallback(
                            id = 1,
                            context = activity,
                            imageView = imageView
                    )
            )
        }

        private const val KEY_CONVERSATION_SPEECH_PATH = "KEY_CONVERSATION_SPEECH_PATH"
    }

    private val speechPath: String? by lazy {
        intent.getStringExtra(KEY_CONVERSATION_SPEECH_PATH)
    }
}

/*
 * Lists the voices passed in the intent and checks the row given by "defaultSelection". Tapping a
 * row plays that voice's sample. Pressing back or the title bar's left button returns the selected
 * voice's id as the result. Playback runs in a job stored on the view model: each tap cancels the
 * previous job, and onPause stops the player and cancels the job.
 */
package com.dorrinia.tantalk.feature.module.main.voicelist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.extension.DividerItemDecorator
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrinia.tantalk.databinding.ActivityVoiceListBinding
import com.dorrinia.tantalk.feature.module.main.basics.glossary.SentencePlaybackStep

class VoiceListActivity : BaseVBActivity<ActivityVoiceListBinding>() {

    private val viewModel: VoiceListViewModel by viewModels()

    /**
     * Enabled from the start, so back always returns the selected voice instead of simply closing.
     */
    private val onBackPressListener = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            returnSelectedVoice()
        }
    }

    private val binding by lazy {
        ActivityVoiceListBinding.inflate(layoutInflater)
    }

    private val voiceAdapter: VoiceAdapter by lazy {
        VoiceAdapter().apply {
            // A tapped row plays its voice sample, replacing one that is still playing.
            selectListener = { position ->
                viewModel.playJob?.cancel()
                viewModel.playJob = BaseUtils.launch(viewModel) {
                    playAudioSuspend(viewModel, this@VoiceListActivity, items[position].voiceUrl, SentencePlaybackStep(this@apply, position, 5))
                }
            }
        }
    }
    private val initialIndex: Int by lazy {
        // When the extra is absent the first row (0) is selected.
        intent.getIntExtra("defaultSelection", DEFAULT_SELECTION)
    }
    private val voiceList: ArrayList<Voice> by lazy {
        // The "voiceList" extra is required; if it is missing, the !! throws on first access in
        // initParams.
        intent.getParcelableArrayListExtra("voiceList")!!
    }

    companion object {
        const val DEFAULT_SELECTION = 0
    }

    override fun createBinding(): ViewBinding {
        return binding
    }

    override fun getViewModel(): ViewModel {
        return viewModel
    }

    override fun initParams(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, onBackPressListener)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            context?.let {
                ContextCompat.getDrawable(it, R.drawable.shape_line_horizontal_padding_start_48)?.let { drawable ->
                    addItemDecoration(DividerItemDecorator(drawable))
                }
            }
            voiceAdapter.apply {
                // Set before submitList so that the first bind checks the right row.
                selectedPosition = initialIndex
                // toList hands the adapter a separate list, so later changes to voiceList do not
                // reach it.
                submitList(voiceList.toList())
            }
            adapter = voiceAdapter
        }
    }

    override fun initViews() {
        binding.titleBar.setOnLeftClickListener {
            returnSelectedVoice()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the shared player and cancels the job so no sample keeps playing once the activity
        // leaves the foreground.
        AudioPlayerManager.stop()
        viewModel.playJob?.cancel()
    }

    fun returnSelectedVoice() {
        val returnIntent = Intent().apply {
            putExtra("selectedVoiceId", voiceAdapter.run {
                // With an empty list or an initialIndex past the end, this lookup throws
                // IndexOutOfBoundsException.
                items[this.selectedPosition].id
            })
        }
        // The result is set before finish so the caller receives RESULT_OK with "selectedVoiceId".
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}

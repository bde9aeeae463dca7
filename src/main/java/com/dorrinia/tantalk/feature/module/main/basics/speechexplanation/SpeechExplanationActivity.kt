/*
 * Shows speech explanations as a grid of cards and plays the chosen entry's video in an ExoPlayer
 * view. The binding and view model are built lazily through ActivityBindingProvider. initParams
 * creates the player and starts observing explanations, and each new list replaces the
 * RecyclerView adapter. The player is paused in onPause while playing and released in onDestroy.
 */
package com.dorrinia.tantalk.feature.module.main.basics.speechexplanation

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import app.aicall.SwitchListener
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.FunctionObserver
import com.dorrinia.tantalk.databinding.ActivitySpeechExplanationBinding
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.SpeechExplanation

class SpeechExplanationActivity: BaseVBActivity<ActivitySpeechExplanationBinding>() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Built on first access; createBinding returns this same instance, so the base class and this
     * activity share one binding.
     */
    val binding: ActivitySpeechExplanationBinding by lazy(ActivityBindingProvider<ActivitySpeechExplanationBinding>(this, 0))

    val viewModel by viewModels<SpeechExplanationViewModel>(factoryProducer = ActivityBindingProvider<ViewModelProvider.Factory>(this, 1))

    lateinit var placeHolder: PlaceHolder

    /**
     * Null until initParams runs, which is why the lifecycle callbacks use safe calls.
     */
    var player: ExoPlayer? = null


    override fun getViewModel(): ViewModel {
        return viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
    }

    override fun onPause() {
        super.onPause()
        player?.run {
            if (isPlaying) {
                pause()
            }
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        placeHolder = PlaceHolder(binding.placeHolder)
        // The player is created before it is attached to playerView, so the view has a player once
        // the first video is set.
        player = ExoPlayer.Builder(this@SpeechExplanationActivity).build()
        binding.playerView.player = player


        // The when has no else branch, so it must cover every ScreenType value to compile.
        binding.rvSpeechExplanation.layoutManager = GridLayoutManager(this, when(ScreenType.type) {
            ScreenType.S -> 2
            ScreenType.M, ScreenType.L -> 3
            ScreenType.XL -> 4
        })

        // Every emission goes to onExplanationChanged, including a null list after a failed fetch.
        viewModel.explanations.observe(this, FunctionObserver(::onExplanationChanged) )
    }

    override fun initViews() {
        binding.toolbar.ivBack.setOnClickListener {
            finish()
        }

        binding.toolbar.tvTitle.run {
            compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.spacing_6)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info, 0)

            text = getString(R.string.label_speech_explanation)
            setOnClickListener {

            }
        }
    }

    /**
     * A new adapter is built for each emission; a null list is shown as an empty grid.
     */
    private fun onExplanationChanged(explanations: List<SpeechExplanation>?) {
        val adapter = SpeechExplanationAdapter(explanations?:
            emptyList())

        // Each card is one third of the screen height; for example, a 2400 px screen gives 800 px
        // rows.
        adapter.itemHeight = com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 3
        // The row click handler (ItemClickListener kind 0) reads the adapter and this activity
        // from the listener, then selects the row and plays its video.
        adapter.selectionListener = SwitchListener(adapter, this, 19)

        binding.rvSpeechExplanation.adapter = adapter
    }


    override fun createBinding(): ActivitySpeechExplanationBinding {
        return binding
    }
}

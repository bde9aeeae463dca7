package com.dorrinia.tantalk.feature.module.main.basics.spelling

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.aicall.SwitchListener
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivitySpellingBinding
import com.dorrinia.tantalk.model.FetchSpellingsResult
import com.dorrinia.tantalk.model.LoadStatus

class SpellingActivity : BaseVBActivity<ActivitySpellingBinding>() {

    lateinit var player: ExoPlayer

    val binding by lazy { ActivitySpellingBinding.inflate(layoutInflater) }

    val viewModel by viewModels<SpellingViewModel>()

    /**
     * An empty title is used when the extra is missing.
     */
    val infoText: String by lazy { intent.getStringExtra("KEY_TITLE").orEmpty() }

    override fun getViewModel(): ViewModel = viewModel

    override fun createBinding(): ViewBinding = binding

    override fun initViews() = with(binding) {
        toolbar.ivBack.setOnClickListener {
            finish()
        }

        val tvTitle = toolbar.tvTitle
        // The info icon sits at the end of the title, and tapping the title opens the explanation
        // dialog.
        tvTitle.setCompoundDrawablePadding(tvTitle.resources.getDimensionPixelSize(R.dimen.spacing_6))
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_info, 0)
        tvTitle.text = infoText
        tvTitle.setOnClickListener {
            ContentDialog(title = infoText,
                content = getString(R.string.spelling_info)).withMaxWidth(StyleDialog.NORMAL).show(
                this@SpellingActivity)
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        // The player is built before the saved state is read, because restoring a letter loads its
        // video into it.
        player = ExoPlayer.Builder(this).build()

        val playerView = binding.playerView
        playerView.player = player

        var position = 0L
        // A saved letter restores its video at the saved position. It is prepared but not played.
        if (savedInstanceState != null) {
            position = savedInstanceState.getLong("currentPos")
            val selectedLetter = BundleCompat.getParcelable(savedInstanceState, "playingLetter",
                FetchSpellingsResult.Spelling.Letter::class.java)
            if (selectedLetter != null) {
                viewModel.selectedLetter = selectedLetter

                binding.playerViewParent.visibility = View.VISIBLE
                player.setMediaItem(MediaItem.fromUri(selectedLetter.videoUrl))
                player.seekTo(position)
                player.prepare()
            }
        }

        // Failure shows the message and closes the screen, since there is nothing else to display.
        viewModel.status.observe(this) {
            when (it) {
                is LoadStatus.Error -> {
                    toast(it.requestFailedInfo.message)
                    finish()
                }

                LoadStatus.Loading -> {}

                is LoadStatus.Success<*> -> with(binding) {
                    // The refresh layout is hidden while the list is configured and shown again
                    // once the adapter is set.
                    refreshLayout.setGone(true)
                    val recyclerView = rv
                    recyclerView.setHasFixedSize(true)

                    val container = flContainer
                    val lp = container.layoutParams
                    val padding = recyclerView.resources
                        .getDimensionPixelOffset(R.dimen.spacing_18)
                    // The container spans the screen width minus the 18 spacing on each side.
                    lp.width = recyclerView.resources.displayMetrics.widthPixels - padding * 2
                    container.layoutParams = lp
                    recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
                    recyclerView.itemAnimator = null
                    // Four columns per row.
                    recyclerView.layoutManager = GridLayoutManager(this@SpellingActivity,
                        4,
                        LinearLayoutManager.VERTICAL,
                        false)

                    recyclerView.adapter = SpellingAdapter().apply {
                        // Item width is the 67h cell minus a 6h margin on each side, which keeps
                        // the card plus margins equal to the cell.
                        itemWidth = recyclerView.resources
                            .getDimensionPixelSize(R.dimen.spacing_67h) - recyclerView.resources
                            .getDimensionPixelSize(R.dimen.spacing_6h) * 2
                        horizontalMargin = recyclerView.resources
                            .getDimensionPixelSize(R.dimen.spacing_6h)
                        addHeaderView(tvPractise)
                        addFooterView(FooterLayout(this@SpellingActivity))
                        setList((it.data as FetchSpellingsResult.Spelling).list)
                        selectListener = SwitchListener(this)
                    }

                    refreshLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Position and letter are saved only while a letter is selected, since the restore path
        // needs both.
        viewModel.selectedLetter?.let {
            outState.putLong("currentPos", player.currentPosition)
            outState.putParcelable("playingLetter", it)
        }
    }

    override fun onPause() {
        super.onPause()
        // The player may not be initialized yet if the activity pauses early.
        if (::player.isInitialized && player.isPlaying) {
            player.pause()
        }
    }

    /**
     * The player is released only once it has been built.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::player.isInitialized) {
            player.release()
        }
    }

}

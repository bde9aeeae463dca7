/*
 * Shows one practice sentence with its pronunciation tips and the controls to listen, record,
 * share and reread it, all backed by a view model shared with the host activity. onViewCreated
 * builds a tips pager from the current sentence detail, wires each button to a view model action,
 * and observes the view model's LiveData to keep the buttons enabled or selected. State flows back
 * only through the observers: recording, playing, stopped, dialog, chat path and recorder messages
 * each redraw part of the controls. onPause stops any audio held by AudioPlayerManager and cancels
 * the view model's work, so nothing keeps playing or recording once the screen leaves the
 * foreground.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.R
import com.blankj.utilcode.util.KeyboardUtils
import com.dorrinia.tantalk.databinding.FragmentReadingRecordBinding
import com.dorrinia.tantalk.feature.common.PagerAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingTabCallbacks
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingViewModel
import tips.SentenceTipsFragmentFactory
import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayer
import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.playSentenceAudio
import com.dorrinia.tantalk.model.LoadStatus

class ReadingRecordFragment : Fragment() {

    /**
     * Backing field for the view binding: non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentReadingRecordBinding? = null
    /**
     * Throws if read outside the view's lifetime, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * LiveData.
     */
    private val viewModel by activityViewModels<AmReadingViewModel>()

    /**
     * Assigned in onViewCreated; reading it earlier throws.
     */
    lateinit var pagerAdapter: PagerAdapter
    /**
     * Must be set by the host before the close button is clicked, since closeButton reads it
     * unguarded.
     */
    lateinit var readingCallback: AmReadingTabCallbacks

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment manager attaches the returned root.
        _binding = FragmentReadingRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // lives on.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard only if the fragment is still attached to an activity.
        this.activity?.let { KeyboardUtils.hideSoftInput(it) }
        // Clears the shared audio state: the timer is cancelled and nulled, the listener is told
        // playback stopped, then the player itself is stopped.
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()

        // Cancels the view model's coroutine work and ends any chat or recording session still
        // running.
        viewModel.cancelScope()
        viewModel.stopChat()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Playback of the user's take is possible only if a scored input already exists.
        with(binding.voiceController) {
            this.isEnabled =
                viewModel.currentDetail()?.dailySentenceDetail?.scoreInfo?.input != null
        }

        val viewPager = binding.viewPager
        // The callback reads pagerAdapter only when a page is selected, which cannot happen before
        // the adapter is assigned and attached further down.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.pagerTitle.text = pagerAdapter.getPageTitle(position)
            }
        })
        pagerAdapter = PagerAdapter(this)

        // With no sentence detail no pages are added and the pager stays empty.
        viewModel.currentDetail()?.dailySentenceDetail?.sentence?.also {

            val rhythms = it.rhythmMarkers
            val phonetic = it.phoneticMarker

            // Page order depends on isShengTong: false gives Phonetic then Rhythms (two pages);
            // true gives Rhythms, US accent, UK accent (three pages). Each item pairs a page
            // fragment with its title.
            val items = buildList<Pair<Fragment, String>> {
                if (!it.isShengTong) {
                    add(
                        Pair(
                            SentenceTipsFragment().apply {
                                // The tips parameters travel in the fragment's arguments under
                                // "KEY_TIPS_PARAMS", so they survive the fragment being recreated.
                                arguments = Bundle().apply {
                                    putParcelable(
                                        "KEY_TIPS_PARAMS",
                                        TipsParams(
                                            rhythmMarkers = rhythms,
                                            phoneticMarkers = phonetic,
                                            tipsType = TipsType.Phonetic
                                        )
                                    )
                                }
                            },
                            viewPager.context.getString(R.string.label_phonetic)
                        )
                    )
                }

                add(
                    Pair(
                        SentenceTipsFragmentFactory.create(
                            TipsParams(
                                rhythmMarkers = rhythms,
                                phoneticMarkers = phonetic,
                                tipsType = TipsType.Rhythms
                            )
                        ),
                        viewPager.context.getString(R.string.label_rhythms)
                    )
                )


                if (it.isShengTong) {

                    // Missing US or UK markers become empty values rather than null, so both
                    // accent pages are still added.
                    val us = it.stPhoneticMarkerUs.orEmpty()
                    val uk = it.stPhoneticMarkerUk.orEmpty()

                    add(
                        Pair(
                            SentenceTipsFragmentFactory.create(
                                TipsParams(
                                    rhythmMarkers = rhythms,
                                    phoneticMarkers = us,
                                    tipsType = TipsType.Phonetic
                                )
                            ),
                            viewPager.context.getString(R.string.label_us_accent)
                        )
                    )

                    add(
                        Pair(
                            SentenceTipsFragmentFactory.create(
                                TipsParams(
                                    rhythmMarkers = rhythms,
                                    phoneticMarkers = uk,
                                    tipsType = TipsType.Phonetic
                                )
                            ),
                            viewPager.context.getString(R.string.label_uk_accent)
                        )
                    )
                }
            }


            pagerAdapter.addFragments(items)
        }

        viewPager.adapter = pagerAdapter

        // Set once here because registering the callback does not report the page already showing.
        binding.pagerTitle.text = pagerAdapter.getPageTitle(binding.viewPager.currentItem)
        // The dots follow the pager, one per page added above.
        binding.dotsIndicator.attachTo(binding.viewPager)


        binding.sentenceText.apply {

            viewModel.currentDetail()?.dailySentenceDetail?.sentence?.sentence?.also {
                binding.sentenceText.text = it
                // The inner it is now the daily sentence, shadowing the sentence text.
                viewModel.currentDetail()?.dailySentence?.also {


                    // A sentence already punched in offers a reread; otherwise it offers follow
                    // reading.
                    val btnTextId =
                        if (it.isPunchIn) R.string.label_click_reread else R.string.label_click_to_follow_reading

                    binding.actionButton.text = getString(btnTextId)
                }

            }
        }

        binding.closeButton.setOnClickListener { closeButton() }

        binding.listenButton.setOnClickListener { quiteListenReadingButton() }

        binding.recordButton.setOnClickListener { quickRecordButton() }

        binding.shareButton.setOnClickListener { quickShareButton() }

        binding.actionButton.setOnClickListener { mainActionButton() }

        // Both the player control and the listen button start the same sentence playback.
        binding.playerControl.setOnClickListener { viewModel.startAutoPlay() }

        binding.recordControl.setOnClickListener { viewModel.startRecord() }

        // Toggles the shared player between stop and start; does nothing if no player exists.
        binding.voiceController.setOnClickListener {
            AudioPlayerManager.player?.also {
                if (it.isPlaying) {
                    it.stop()
                } else {
                    it.start()
                }
            }
        }

        viewModel.recording.observe(viewLifecycleOwner, {
            applyRecordState(it)
        })

        // Any change of the dialog status, including the one re-posted by the share button,
        // redraws the player controls.
        viewModel.dialog.observe(viewLifecycleOwner, {
            applyPlayerControllerState()
        })



        viewModel.stoppedLive.observe(viewLifecycleOwner, {
            applyStoppedState(it)
        })

        viewModel.chatState.observe(viewLifecycleOwner, {
            applyStateChanged(it)
        })

        viewModel.chatLive.observe(viewLifecycleOwner, {
            applyChatState(it)
        })


        viewModel.playing.observe(viewLifecycleOwner, {
            applyPlayerControllerState()
        })
    }

    private fun closeButton() {
        readingCallback.onTabAction()
    }

    private fun quiteListenReadingButton() {
        viewModel.startAutoPlay()
    }

    private fun quickRecordButton() {
        viewModel.startRecord()
    }

    /** Opens the release page again for a take that was uploaded and scored. */
    private fun quickShareButton() {
        // Only a successful status is re-posted; re-assigning the same value still notifies the
        // dialog observers.
        val status = viewModel.dialog.value
        if (status is LoadStatus.Success<*>) {
            viewModel.dialog.value = status
        }
    }

    /** Follow reading, or reread once punched in: a new take. */
    private fun mainActionButton() {
        viewModel.startRecord()
    }

    /** Plays the sentence in the chosen voice; nothing plays while recording. */
    private fun AmReadingViewModel.startAutoPlay() {
        // Playback needs an AppCompatActivity host and is skipped while a recording is in
        // progress.
        val host = activity as? AppCompatActivity ?: return
        if (chatSession.isRecording) return
        val model = this
        // The listener mirrors the player's lifecycle into playing: true once prepared, false on
        // stop, completion or error, which the playing observer shows on playerControl.
        BaseUtils.launchInViewModelScope(model) {
            model.playSentenceAudio(object : AudioPlayer {
                override fun onPrepared() {
                    model.playing.value = true
                }

                override fun onStop() {
                    model.playing.value = false
                }

                override fun onCompletion() {
                    model.playing.value = false
                }

                override fun onError(): Boolean {
                    model.playing.value = false
                    return false
                }
            }, host)
        }
    }

    private fun applyRecordState(recording: Boolean?) {
        // A null value counts as not recording.
        val isRecording = recording == true
        binding.recordControl.isSelected = isRecording
        binding.recordButton.isSelected = isRecording
        // While recording, every control that would start playback or a new take is disabled; the
        // record controls are only shown as selected.
        binding.actionButton.isEnabled = !isRecording
        binding.listenButton.isEnabled = !isRecording
        binding.playerControl.isEnabled = !isRecording
    }

    private fun applyPlayerControllerState() {
        binding.playerControl.isSelected = viewModel.playing.value == true
        // Enabled when either a scored input exists or a finished take's path is held in chatLive.
        binding.voiceController.isEnabled =
            viewModel.currentDetail()?.dailySentenceDetail?.scoreInfo?.input != null ||
                viewModel.chatLive.value != null
    }

    private fun applyStoppedState(stopped: Boolean?) {
        // Only a true stop signal resets the record controls; false or null leaves them as they
        // are.
        if (stopped == true) applyRecordState(false)
    }

    /** A recorder failure is shown as a toast. */
    private fun applyStateChanged(message: String?) {
        // Null or empty messages show nothing.
        if (!message.isNullOrEmpty()) ToastUtils.showShort(message)
    }

    /** A finished take can be played back through the voice controller. */
    private fun applyChatState(path: String?) {
        // Unlike applyPlayerControllerState, this looks only at the path, so a null path disables
        // the controller whatever the scored input.
        binding.voiceController.isEnabled = path != null
    }
}

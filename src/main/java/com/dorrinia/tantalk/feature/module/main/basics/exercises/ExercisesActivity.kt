package com.dorrinia.tantalk.feature.module.main.basics.exercises

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.core.data.repository.mmkv.MmkvSettingsHolder
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.databinding.ActivityExercisesBinding
import com.dorrinia.tantalk.feature.module.login.CallbackObserver
import com.dorrinia.tantalk.model.FollowPracticeData
import com.dorrinia.tantalk.model.FollowUpExercisesState
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import app.ui.adapter.ConcatLoadMoreHelper
import listener.CalendarSelectListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExercisesActivity() :
    BaseVBActivity<ActivityExercisesBinding>() {

    /**
     * The `!!` throws if no practice data was stored before this activity starts. The lazy
     * delegate defers that failure to first access.
     */
    private val practiceData: FollowPracticeData by lazy { MmkvSettingsHolder.getInstance().practiceData!! }
    /**
     * The factory receives the same practiceData instance that the adapter mutates, so the
     * ViewModel and the list share sentence objects.
     */
    private val viewModel: ExercisesViewModel by viewModels { BaseViewModelFactory(application, practiceData) }
    private val contentAdapter: ExercisesAdapter by lazy {
        val sentenceList = practiceData.sentenceList
        // A sentence can only be followed up once the previous one has a score
        sentenceList.forEachIndexed { index, sentence ->
            sentence.isPlayingAudio = false
            sentence.isPlayingRecording = false
            sentence.followUpExercisesState = when {
                sentence.scoreInfo != null -> FollowUpExercisesState.AlreadyFollowUp
                index == 0 -> FollowUpExercisesState.WaitFollowUp
                // This reads the previous sentence from practiceData.sentenceList. It relies on
                // that list being the same list, in the same order, as the one being iterated.
                practiceData.sentenceList[index - 1].scoreInfo == null -> FollowUpExercisesState.CannotFollowUp
                else -> FollowUpExercisesState.WaitFollowUp
            }
        }
        ExercisesAdapter(sentenceList).apply {
            // A selectedPosition of -1 means no row starts out selected.
            selectedPosition = -1
            delay = 200
            // The list opens on the first sentence still waiting for follow-up. Failing that, it
            // opens on the first scored sentence without a full star, and otherwise on
            // INITIAL_INDEX.
            val initialSentence =
                sentenceList.firstOrNull { it.followUpExercisesState == FollowUpExercisesState.WaitFollowUp }
                    ?: sentenceList.firstOrNull { it.scoreInfo?.isFullStar == false }
            initialPosition = initialSentence?.let { sentenceList.indexOf(it) } ?: INITIAL_INDEX
            itemClickListener = ExerciseItemClickListener(this, this@ExercisesActivity)
        }
    }

    private val finishAdapter: FinishExercisesAdapter by lazy {
        FinishExercisesAdapter().apply {
            clickListener = CalendarSelectListener(this@ExercisesActivity, 14)
        }
    }

    override fun createViewModel(): ViewModel {
        return viewModel
    }

    companion object {
        const val INITIAL_INDEX = 0


        /**
         * These extensions let other classes in the package reach the private adapters and state
         * refresh.
         */
        fun ExercisesActivity.getFinishAdapter(): FinishExercisesAdapter = finishAdapter

        @SuppressLint("NotifyDataSetChanged")
        fun ExercisesActivity.refreshFollowUpStates() {
            // This mutates the shared sentence objects in place. The full notify below is needed
            // because any number of rows may change state.
            contentAdapter.items.forEachIndexed { i, sentence ->
                sentence.followUpExercisesState = when {
                    sentence.scoreInfo != null -> FollowUpExercisesState.AlreadyFollowUp
                    i == 0 -> FollowUpExercisesState.WaitFollowUp
                    // Unlike the initial pass, a predecessor whose score is still loading blocks
                    // this sentence. A sentence therefore unlocks only after the previous score
                    // has fully arrived.
                    practiceData.sentenceList[i - 1].let { it.scoreInfo != null && !it.isLoadingScore } -> FollowUpExercisesState.WaitFollowUp
                    else ->  FollowUpExercisesState.CannotFollowUp
                }
            }
            contentAdapter.notifyDataSetChanged()
        }
    }

    private val concatAdapter: ConcatLoadMoreHelper by lazy {
        ConcatLoadMoreHelper(contentAdapter, null, ConcatAdapter.Config.DEFAULT)
    }


    private val binding by lazy {
        ActivityExercisesBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            is MessageType.UpdateAutoBlock -> {
                contentAdapter.items.forEach { sentence ->
                    val autoBlock = MmkvSettingsHolder.getInstance().getSettings().autoBlock
                    sentence.block = autoBlock
                }
                contentAdapter.notifyDataSetChanged()
            }
            else ->{}
        }

    }

    override fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    override fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Leaving the screen detaches the listener before stopping playback, so stop callbacks do not
     * reach this activity. Clearing the state stops a stale state from replaying when observers
     * resume.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerManager.listener = null
        AudioPlayerManager.playbackController?.onStop()
        AudioPlayerManager.mediaPlayer?.stop()
        viewModel.stateLiveData.value = null
    }
    override fun initView(savedInstanceState: Bundle?) {
        binding.rvExercises.apply {
            // With the animator removed, full-list notifies redraw without the flicker of change
            // animations.
            itemAnimator = null
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(this@ExercisesActivity, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(this@ExercisesActivity, R.drawable.shape_line_horizontal)?.let {
                    setDrawable(it)
                }
            })
            adapter = concatAdapter.adapter
        }

        // Touching the lazy holder after a delay forces its creation if it has not already been
        // created. It has no effect once the adapter has been assigned above.
        binding.rvExercises.postDelayed({
            concatAdapter
        }, 100L)

        binding.ivBack.setOnClickListener(ExerciseClickListener(this, 0))
        binding.ivMore.setOnClickListener(ExerciseClickListener(this, 1))

        // 设置观察者
        viewModel.tipsLiveData.observe(this, CallbackObserver(TipsObserver(this), 5))

        viewModel.stateLiveData.observe(this, CallbackObserver(StateObserver(this), 5))

        viewModel.progressLiveData.observe(this, CallbackObserver(ProgressObserver(this), 5))

        viewModel.errorLiveData.observe(this,  CallbackObserver(ErrorObserver(this), 5))

    }
}

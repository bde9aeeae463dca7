/*
 * Drives a read-along practice screen: a list of sentences the user reads aloud and has scored,
 * plus a finish footer that collects every sentence's score. Its parts come lazily from
 * ReadAlongInitializer, and the view model's LiveData fields feed ReadAlongCallback, which updates
 * the adapters. Upload results reach onUploadResult, which either starts another scoring run for
 * the active row or stores the score, recomputes each row's follow-up state and rebuilds the
 * footer data. EventBus registration spans initData to releaseResources, and pausing stops audio
 * and scoring.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.extension.addDividerDecoration
import com.dorrinia.tantalk.core.extension.disableItemAnimator
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import app.media.fromJson
import com.dorrinia.tantalk.databinding.ActivityReadAlongBinding
import com.dorrinia.tantalk.feature.module.login.FunctionObserverAdapter
import com.dorrinia.tantalk.model.FollowUpExercisesState
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.ReadAlongData
import com.dorrinia.tantalk.model.UploadRecordingResult
import app.ui.adapter.ConcatLoadMoreHelper
import app.media.AudioPlayerManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.settings.AppSettings

class ReadAlongActivity : BaseVBActivity<ActivityReadAlongBinding>() {

    // Each part comes from ReadAlongInitializer: 3 binding, else the factory, 0 sentences, 1 finish, 2 list.
    private val binding by lazy {
        ReadAlongInitializer(this, 3)() as ActivityReadAlongBinding
    }
    internal val viewModel: ReadAlongViewModel by viewModels {
        ReadAlongInitializer(this, 4)() as BaseViewModelFactory
    }

    val sentenceAdapter by lazy {
        ReadAlongInitializer(this, 0)() as ReadAlongAdapter
    }

    val finishAdapter by lazy {
        ReadAlongInitializer(this, 1)() as FinishExercisesAdapter
    }

    val adapterHelper by lazy {
        ReadAlongInitializer(this, 2)() as ConcatLoadMoreHelper
    }
    /**
     * Parsed from the JSON held in AppSettings on first use; the !! throws if parsing yields null,
     * so the setting must be filled before this is read.
     */
    val readAlongData: ReadAlongData by lazy {
        AppSettings.get()._readAlong.fromJson<ReadAlongData>()!!
    }

    /**
     * Rows are matched by sentence id, and an unknown id returns at once and posts no event. Only
     * the active row with playRecording set goes on to uploadAndScore. Any other row keeps the
     * score, and the footer is rebuilt: for example, scores [a, null, null] become [copy of a,
     * null, null] with the current score position, or 0 when it has none.
     */
    fun onUploadResult(result: UploadRecordingResult, playRecording: Boolean) {
        val index = sentenceAdapter.items.indexOfFirst { it.id == result.sentenceId }.takeIf { it != -1 } ?: return
        if (index == sentenceAdapter.activePosition && playRecording) {
            viewModel.uploadAndScore(this, result.input, result.input, RecordingResultHandler(this, index, result))
        } else {
            val sentence = sentenceAdapter.items[index]
            sentence.isPlayingRecording = false
            sentence.isLoadingScore = false
            sentence.scoreInfo = result.scoreInfo
            refreshFollowUpStates()
            finishAdapter.item = FinishFollowUpExercisesData(
                ArrayList(sentenceAdapter.items.map { sentenceData -> sentenceData.scoreInfo?.copy() }),
                viewModel.scoreAdapterPosition.value ?: 0
            )
        }
        // Posted on both branches, so listeners hear of a practice update whether or not scoring
        // was started again.
        EventBus.getDefault()
            .post(
                MessageEvent(MessageType.UpdatePracticeType).apply {
                    put("KEY_VOCABULARY_TYPE_ID", AppSettings.get().vocabularyTypeId)
                    put("KEY_VOCABULARY_ID", readAlongData.vocabularyId)
                }
            )
    }

    override fun getViewModel(): ViewModel {
        return viewModel
    }

    /**
     * Cancels the view model's scoring and playback jobs first. It then clears the shared player's
     * audio id and timer, tells its listener it stopped and stops the player.
     */
    fun stopPlayback() {
        viewModel.scoreJob?.cancel()
        viewModel.playbackJob?.cancel()
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NotifyDataSetChanged")
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            is MessageType.UpdateAutoBlock -> {
                sentenceAdapter.items.forEach {
                    it.isMaskChinese = AppSettings.get().getPronunciationSetting()?.autoBlock ?: true
                }
                sentenceAdapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }

    // A sentence can be followed up once the previous one has a finished score
    fun refreshFollowUpStates() {
        // With no score loading, scores [set, null, null] give AlreadyFollowUp, WaitFollowUp,
        // CannotFollowUp. A previous row whose score is still loading keeps the next one locked.
        sentenceAdapter.items.forEachIndexed { index, sentence ->
            sentence.followUpExercisesState = when {
                sentence.scoreInfo != null -> FollowUpExercisesState.AlreadyFollowUp
                index == 0 -> FollowUpExercisesState.WaitFollowUp
                readAlongData.sentenceList[index - 1].let { it.scoreInfo != null && !it.isLoadingScore } -> FollowUpExercisesState.WaitFollowUp
                else -> FollowUpExercisesState.CannotFollowUp
            }
        }
        sentenceAdapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        stopPlayback()
        // The follow-up callback ignores a null id, so this only drops any pending one.
        viewModel.followUpId.value = null
    }

    override fun initParams(savedInstanceState: Bundle?) {
        with(binding.rvList) {
            disableItemAnimator()
            setHasFixedSize(true)
            addDividerDecoration(this@ReadAlongActivity)
            adapter = adapterHelper.adapter
            // Runs 100 ms later on the list's message queue, after this method has returned and
            // the adapter is attached.
            postDelayed(
                {
                    refreshFollowUpStates()
                },
                100
            )
        }
        with(binding.ibFollowUp) {
            setOnClickListener(ReadAlongClickListener(this@ReadAlongActivity, 0))
        }
        with(binding.ibSetting) {
            setOnClickListener(ReadAlongClickListener(this@ReadAlongActivity, 1))
        }
        // Each LiveData is routed to the ReadAlongCallback branch with the matching id: settings,
        // score position, follow-up id, loading state and upload result.
        viewModel.settingsRequest.observe(this, FunctionObserverAdapter(ReadAlongCallback(this, 0), 6))
        viewModel.scoreAdapterPosition.observe(this, FunctionObserverAdapter(ReadAlongCallback(this, 1), 6))
        viewModel.followUpId.observe(this, FunctionObserverAdapter(ReadAlongCallback(this, 2), 6))
        viewModel.loadingScore.observe(this, FunctionObserverAdapter(ReadAlongCallback(this, 3), 6))
        viewModel.uploadResult.observe(this, FunctionObserverAdapter(ReadAlongCallback(this, 4), 6))
    }

    override fun initData() {
        // Must stay paired with the unregister in releaseResources; onMessageEvent only receives
        // events while registered.
        EventBus.getDefault().register(this)
    }

    override fun releaseResources() {
        EventBus.getDefault().unregister(this)
    }

    override fun createBinding(): ActivityReadAlongBinding {
        return binding
    }
}

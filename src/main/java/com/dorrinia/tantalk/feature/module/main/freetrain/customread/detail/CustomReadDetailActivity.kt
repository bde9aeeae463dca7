package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.support.ScoringClickHandler
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.core.widget.ViewPagerFragment
import com.dorrinia.tantalk.databinding.ActivityCustomReadDetailBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import com.dorrinia.tantalk.model.FollowUpExercisesState
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.ReadSentenceUiModel
import com.dorrinia.tantalk.model.ScoreInfo
import com.dorrinia.tantalk.model.WordDetail
import app.media.AudioPlayerManager
import app.media.PlayParams
import java.io.File

class CustomReadDetailActivity : BaseVBActivity<ActivityCustomReadDetailBinding>(), OnCustomReadActionListener {

    override fun initViews() = with(binding){
        topBar.setOnLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        topBar.setOnRightClickListener {
            CustomReadSettingDialogFragment().show(supportFragmentManager, null)
        }
        topBar.setOnMoreClickListener {
            ExportCustomReadFragment().show(supportFragmentManager, null)
        }
    }

    var placeHolder: PlaceHolder? = null

    /**
     * Lazy, so the binding is inflated on first use by initViews or provideViewBinding, not at
     * construction.
     */
    val binding by lazy { ActivityCustomReadDetailBinding.inflate(layoutInflater) }

    // The list and the hear screen name the list by KEY_PRACTICE_ID.
    val viewModel: CustomReadDetailViewModel by viewModels {
        BaseViewModelFactory(application, intent.getStringExtra("KEY_PRACTICE_ID") ?: "")
    }

    val adapter: CustomReadDetailAdapter by lazy {
        CustomReadDetailAdapter(viewModel).also { it.actionListener = this; it.adapterActivity = AdapterActivityPair(it, this) }
    }

    private val recorder: VoiceRecorder by lazy {
        VoiceRecorder.getInstance()
    }

    /**
     * Back always reports RESULT_OK to the caller, even when the user saved nothing.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun getViewModel(): ViewModel = viewModel

    override fun createBinding(): ViewBinding = binding

    /**
     * Stops playback whenever the screen leaves the foreground. The callback is cleared first so a
     * stopping player cannot call back into this screen.
     */
    override fun onPause() {
        super.onPause()
        stopPlayback()
        // A take still running is dropped, as leaving the screen cancels it.
        if (recorder.isRecording) onCancelRecord()
    }

    private fun stopPlayback() {
        // 停止播放并释放计时器
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.player?.stop()
    }

    override fun initParams(savedInstanceState: Bundle?) = with(binding) {
        // Registered here so that both the system back action and the top bar's left button run
        // the same RESULT_OK path.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this@CustomReadDetailActivity)
        recyclerView.adapter = adapter

        with(viewModel) {

            // 句子列表
            loadingState.observe(this@CustomReadDetailActivity) { status ->
                if (status is LoadStatus.Success<*>) {
                    topBar.setTitle(customReadDetailUiModel.title)
                    @Suppress("UNCHECKED_CAST")
                    adapter.submitList((status.data as List<ReadSentenceUiModel>).onEach {
                        it.followUpExercisesState = if (it.scoreInfo != null) FollowUpExercisesState.AlreadyFollowUp else FollowUpExercisesState.WaitFollowUp
                    })
                }
            }

            // 上传结果处理
            uploadResult.observe(this@CustomReadDetailActivity) { result ->
                val score = result ?: return@observe
                update(score.sentenceId) { it.copy(scoreInfo = score.scoreInfo, isLoadingScore = false, followUpExercisesState = FollowUpExercisesState.AlreadyFollowUp) }
            }

            // 评分失败
            errorSentenceId.observe(this@CustomReadDetailActivity) { id ->
                update(id) { it.copy(isLoadingScore = false, isRecording = false) }
                org.slf4j.helpers.f_2.q(this@CustomReadDetailActivity, getString(R.string.label_rating_generation_failed_please_re_record))
            }

            // 导出的文件经系统分享发出
            exportedFile.observe(this@CustomReadDetailActivity) { (file, mimeType) -> share(file, mimeType) }
        }
    }

    /** Replaces the row of the sentence id with change(row); an id not in the list is ignored. */
    private fun update(sentenceId: String?, change: (ReadSentenceUiModel) -> ReadSentenceUiModel) {
        val index = adapter.items.indexOfFirst { it.sentenceId == sentenceId }
        if (index >= 0) adapter[index] = change(adapter.items[index])
    }

    private fun share(file: File, mimeType: String) {
        val uri = FileProvider.getUriForFile(this, "$packageName.utilcode.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, getString(R.string.label_share_file)))
    }

    /**
     * A tap on the sentence stops what plays; with hiding on, an unscored sentence shows or hides
     * again, a scored one is only shown (the older ItemClickListener's kinds 2 and 1).
     */
    override fun onSentenceClick(item: ReadSentenceUiModel, position: Int) {
        stopPlayback()
        if (!viewModel.getSettings().setting.features.hideEnglish) return
        if (item.scoreInfo == null) adapter[position] = item.copy(isHidden = !item.isHidden)
        else if (item.isHidden) adapter[position] = item.copy(isHidden = false)
    }

    override fun onRecord(item: ReadSentenceUiModel, position: Int) {
        startSpeechRecognition(this, adapter, position, item)
    }

    override fun onCancelRecord() {
        recorder.cancel()
        adapter.items.forEachIndexed { i, row -> if (row.isRecording) adapter[i] = row.copy(isRecording = false) }
    }

    /** Ends the take: the recorder hands the WAV to the upload, and the row waits for its score. */
    override fun onFinishRecord(position: Int) {
        recorder.stop()
        adapter[position] = adapter.items[position].copy(isRecording = false, isLoadingScore = true)
    }

    /** Plays the sentence's speech (POST /practice_custom_list/speech, cached per sentence). */
    override fun onAiAudio(item: ReadSentenceUiModel, position: Int) {
        val listener = rowPlayer(item.sentenceId) { row, state -> row.copy(aiAudioState = state) }
        viewModel.playStandardAudio(item.listId, item.sentenceId, this, PlayParams(audioId = item.sentenceId, onPlayListener = listener))
    }

    /**
     * Plays the user's take, the score's input (ScoringActionProvider); while the score is still
     * coming the row only shows the take as sounding.
     */
    override fun onPlay(item: ReadSentenceUiModel, position: Int) {
        if (item.isLoadingScore && !item.isRecordingPronouncing()) {
            adapter[position] = item.copy(recordingState = PlayState.START)
            return
        }
        val input = item.scoreInfo?.input ?: return
        viewModel.playSentenceAudio(this, rowPlayer(item.sentenceId) { row, state -> row.copy(recordingState = state) }, input)
    }

    /**
     * Shows a row's clip as loading while it downloads and as sounding from its start until it
     * ends or is stopped; a failed or cancelled download rests it again.
     */
    private fun rowPlayer(sentenceId: String, set: (ReadSentenceUiModel, PlayState) -> ReadSentenceUiModel) = object : app.media.AudioPlayer {
        override fun onDownloadStart() = update(sentenceId) { set(it, PlayState.LOADING) }
        // A download that succeeded has already started the clip (this is the player's listener).
        override fun onDownloadEnd() { if (AudioPlayerManager.listener !== this) onCompletion() }
        override fun onError() = false.also { onCompletion() }
        override fun onStart() = update(sentenceId) { set(it, PlayState.START) }
        override fun onCompletion() = update(sentenceId) { set(it, PlayState.END) }
        override fun onStop() = onCompletion()
    }

    /**
     * Opens the score page of a scored row in a pager sheet: back, read again and the score tips
     * (the older ItemClickListener's score branch and ReadingDetailResultHandler's page).
     */
    override fun onScoreClick(item: ReadSentenceUiModel, position: Int) {
        if (item.isLoadingScore) return
        ViewPagerFragment().apply {
            initFragment = {
                CustomReadScoringFragment().also {
                    it.arguments = Bundle().apply { putParcelable("sentenceItem", item) }
                    it.scoreHelper = ViewPagerAction(this, 0)
                    it.mediaHelper = ReadSentenceAction(this@CustomReadDetailActivity, this@CustomReadDetailActivity.adapter, position, item, this)
                    it.wordColorHelper = ViewPagerAction(this, 1)
                }
            }
        }.show(supportFragmentManager, null)
    }

    /** A scored word opens its scoring dialog (ScoringClickHandler kind 5); closing it leaves the row as is. */
    override fun onWordClick(scoreInfo: ScoreInfo, word: WordDetail) {
        ScoringClickHandler(adapter, 5, scoreInfo, word).invoke {}
    }

    companion object {

        @JvmStatic
        fun startSpeechRecognition(
            activity: CustomReadDetailActivity,
            adapter: CustomReadDetailAdapter,
            itemPosition: Int,
            item: ReadSentenceUiModel,
        ) {
            val permissionTip = activity.getString(R.string.label_microphone_permissions_spoken_tips)
            // Returns early when record permission is missing; permissionTip is the text passed
            // along with the permission request.
            if (!AudioPlayerManager.requestRecordPermission(activity, permissionTip)) return
            val viewModel = adapter.viewModel
            val chatManager = viewModel.chatManager
            // Any recording already running is stopped first, so only one recording is active and
            // a new tap restarts it for this item.
            if (chatManager.isRecording) {
                // 正在录音中
                // 停止录音
                chatManager.cancel()
            }

            // 设置一个监听器来获取录音结果: the finished take is uploaded for its score
            adapter[itemPosition] = item.copy(isRecording = true)
            viewModel.submitRecording(item.listId, item.sentenceId, activity, null)
        }
    }
}

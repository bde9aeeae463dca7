// First-commit text of CustomReadDetailActivity.kt that the build no longer uses, moved here verbatim and kept out
// of the build: observers of view-model members this screen's view model lacks (sentences, recordingState, scoreResult, playingSentence, ...) through a ReadDetailStateHandler and a ChatManager the tree lacks, old AudioPlayerManager member names and extension calls the tree lacks; the screen now observes the view model it has and records with VoiceRecorder.
// Line numbers are those before the mend.

// from line 7
import androidx.lifecycle.ViewModelProvider

// from line 11
import com.dorrinia.tantalk.core.extension.onActivityPaused
import com.dorrinia.tantalk.core.extension.onActivityResumed
import com.dorrinia.tantalk.core.extension.resetRecyclerView
import com.dorrinia.tantalk.core.extension.setupLayoutManager

// from line 16
import com.dorrinia.tantalk.feature.module.login.FunctionObserverAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatManager

// from line 22
class CustomReadDetailActivity : BaseVBActivity<ActivityCustomReadDetailBinding>() {

// from line 29
            viewModel.saveSettings()

// from line 41
    private val binding by lazy { ActivityCustomReadDetailBinding.inflate(layoutInflater) }

// from line 43
    private val viewModel: CustomReadDetailViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)

// from line 47
    private val adapter: CustomReadDetailAdapter by lazy {
        CustomReadDetailAdapter(this, viewModel)

// from line 51
    private val recorder: ChatManager by lazy {
        ChatManager()

// from line 65
    override fun provideViewModel(): ViewModel = viewModel

// from line 67
    override fun provideViewBinding(): ViewBinding = binding

// from line 76
        AudioPlayerManager.callback = null
        AudioPlayerManager.countDownTimer?.cancel()
        AudioPlayerManager.countDownTimer = null
        AudioPlayerManager.playbackListener?.onStop()
        AudioPlayerManager.mediaPlayer?.stop()
        // Clearing the playing sentence lets the observer reset any play indicator that was still
        // showing.
        viewModel.playingSentence.value = null
        onActivityPaused()
    }

    override fun onResume() {
        super.onResume()
        onActivityResumed()

// from line 97
        recyclerView.resetRecyclerView()

// from line 99
        recyclerView.setupLayoutManager(this@CustomReadDetailActivity)

// from line 105
            sentences.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 0), 18))

            recordingState.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 3), 18))

// from line 110
            uploadResult.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 4), 18))

// from line 112
            // 评分结果处理
            scoreResult.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 5), 18))

// from line 115
            playingSentence.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 6), 18))

// from line 117
            playingProgress.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 7), 18))

// from line 119
            loadingState.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 8), 18))

// from line 121
            pageTitle.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 9), 18))

// from line 123
            placeHolderData.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 10), 18))

// from line 125
            emptyState.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 1), 18))

// from line 127
            errorMessage.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 2), 18))

// from line 146
            // 将位置存储在 ViewModel 中
            viewModel.recordingPosition.value = itemPosition

// from line 151
            if (chatManager.isRecording()) {

// from line 154
                chatManager.stopRecording()

// from line 157
            // 设置一个监听器来获取录音结果
            chatManager.setListener(SentenceRecordCallback(viewModel, itemPosition, item, 0))
            chatManager.startRecording()

package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.extension.onActivityPaused
import com.dorrinia.tantalk.core.extension.onActivityResumed
import com.dorrinia.tantalk.core.extension.resetRecyclerView
import com.dorrinia.tantalk.core.extension.setupLayoutManager
import com.dorrinia.tantalk.databinding.ActivityCustomReadDetailBinding
import com.dorrinia.tantalk.feature.module.login.FunctionObserverAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatManager
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.ReadSentenceUiModel
import app.media.AudioPlayerManager

class CustomReadDetailActivity : BaseVBActivity<ActivityCustomReadDetailBinding>() {

    override fun initViews() = with(binding){
        topBar.setOnLeftClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        topBar.setOnRightClickListener {
            viewModel.saveSettings()
        }
        topBar.setOnMoreClickListener {
        }
    }

    var placeHolder: PlaceHolder? = null

    /**
     * Lazy, so the binding is inflated on first use by initViews or provideViewBinding, not at
     * construction.
     */
    private val binding by lazy { ActivityCustomReadDetailBinding.inflate(layoutInflater) }

    private val viewModel: CustomReadDetailViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }

    private val adapter: CustomReadDetailAdapter by lazy {
        CustomReadDetailAdapter(this, viewModel)
    }

    private val recorder: ChatManager by lazy {
        ChatManager()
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

    override fun provideViewModel(): ViewModel = viewModel

    override fun provideViewBinding(): ViewBinding = binding

    /**
     * Stops playback whenever the screen leaves the foreground. The callback is cleared first so a
     * stopping player cannot call back into this screen.
     */
    override fun onPause() {
        super.onPause()
        // 停止播放并释放计时器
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
    }

    override fun initParams(savedInstanceState: Bundle?) = with(binding) {
        // Registered here so that both the system back action and the top bar's left button run
        // the same RESULT_OK path.
        onBackPressedDispatcher.addCallback(onBackPressedCallback)

        recyclerView.resetRecyclerView()
        recyclerView.setHasFixedSize(true)
        recyclerView.setupLayoutManager(this@CustomReadDetailActivity)
        recyclerView.adapter = adapter

        with(viewModel) {

            // 句子列表
            sentences.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 0), 18))

            recordingState.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 3), 18))

            // 上传结果处理
            uploadResult.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 4), 18))

            // 评分结果处理
            scoreResult.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 5), 18))

            playingSentence.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 6), 18))

            playingProgress.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 7), 18))

            loadingState.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 8), 18))

            pageTitle.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 9), 18))

            placeHolderData.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 10), 18))

            emptyState.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 1), 18))

            errorMessage.observe(this@CustomReadDetailActivity, FunctionObserverAdapter(ReadDetailStateHandler(this@CustomReadDetailActivity, 2), 18))
        }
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
            // 将位置存储在 ViewModel 中
            viewModel.recordingPosition.value = itemPosition
            val chatManager = viewModel.chatManager
            // Any recording already running is stopped first, so only one recording is active and
            // a new tap restarts it for this item.
            if (chatManager.isRecording()) {
                // 正在录音中
                // 停止录音
                chatManager.stopRecording()
            }

            // 设置一个监听器来获取录音结果
            chatManager.setListener(SentenceRecordCallback(viewModel, itemPosition, item, 0))
            chatManager.startRecording()
        }
    }
}

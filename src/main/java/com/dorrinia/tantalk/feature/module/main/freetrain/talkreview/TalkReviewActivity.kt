/*
 * Shows a finished talk review. It reads the report id and title from the intent, builds
 * ReportViewModel with that id, and renders its load state as a placeholder or as chat messages.
 * The more menu offers a data view, a rename and a delete; a confirmed delete runs deleteReport,
 * whose deleted flag makes the screen return RESULT_OK and finish. LiveData from the view model
 * drives item refreshes and the title, and openEvaluateDialog fills the shared EvaluateViewModel
 * before showing the evaluation dialog.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import android.os.Bundle
import android.os.Looper
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.media.AudioPlayerManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.extension.setupRecyclerView
import com.dorrinia.tantalk.databinding.ActivityTalkReviewBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessage
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessageAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateType
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateViewModel
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.FetchReportResult
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import kotlin.jvm.internal.Ref

class TalkReviewActivity : BaseVBActivity<ActivityTalkReviewBinding>() {
    val binding: ActivityTalkReviewBinding by lazy {
        ActivityTalkReviewBinding.inflate(layoutInflater)
    }
    // The report id the view model is built with
    val dateFormatter = lazy { intent.getStringExtra("report_id")!! }
    val titleProvider = lazy { intent.getStringExtra("title")!! }
    /**
     * The factory passes the report id into ReportViewModel's constructor; a missing report_id
     * extra throws when the view model is first created.
     */
    val reportViewModel: ReportViewModel by viewModels { BaseViewModelFactory(application, dateFormatter.value) }
    val chatAdapter by lazy { ChatMessageAdapter() }
    private lateinit var placeHolder: PlaceHolder
    val evaluateViewModel: EvaluateViewModel by viewModels { ViewModelProvider.AndroidViewModelFactory.getInstance(application) }
    val scrollHelper = lazy { TranslateResultHandler(this, Looper.getMainLooper()) }

    /**
     * Returns the lazy binding, so createBinding and every later binding access share the same
     * instance.
     */
    override fun createBinding(): ViewBinding = binding

    override fun getViewModels(): List<ViewModel> = listOf(reportViewModel, evaluateViewModel)

    override fun initParams(savedInstanceState: Bundle?) {
        // Must be created before the load-status observer below is registered, because
        // effectiveStatus uses placeHolder and reading the lateinit earlier would throw.
        placeHolder = PlaceHolder(binding.mcvContent)
        binding.tvTitle.text = titleProvider.value
        binding.rcvContent.apply {
            setupRecyclerView(this)
            chatAdapter.listener = ReviewChatListener(this@TalkReviewActivity)
            adapter = chatAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Holds the menu returned by showActionsMenu, so the selection callback, which runs later,
        // can dismiss it after handling any option.
        var popupWindow: PopupWindow? = null
        binding.ivMore.setOnClickListener { view ->
            popupWindow = TalkReviewMenuHelper.showActionsMenu(
                context = this,
                anchor = view,
                options = TalkReviewMenuHelper.getMenuOptions(
                    context = this,
                    isOptionLocked = reportViewModel.deletedFlagLiveData.value == true
                ),
                onActionSelected = { optionId ->
                    when (optionId) {
                        I18nDomain.I18N_TALK_REVIEW_DATA_VIEW -> {
                            showReviewBottomDialog(
                                activity = this,
                                container = this
                            )
                        }
                        // The rename asks for the new title in TalkReviewMenuListener's input dialog.
                        I18nDomain.I18N_EDIT_TITLE -> {
                            // The listener receives the current popup in a Ref.ObjectRef and is
                            // driven directly with the clicked anchor view.
                            TalkReviewMenuListener(this, Ref.ObjectRef<PopupWindow>().also { it.element = popupWindow }, 0)
                                .onClick(view)
                        }
                        I18nDomain.I18N_COMMON_DELETE -> {
                            // Deletion only starts after the user confirms, and its outcome
                            // arrives through deletedFlagLiveData.
                            showConfirmDialog(
                                I18nDomain.I18N_FREE_TRAINING_DELETE_DIALOG_TITLE,
                                I18nDomain.I18N_FREE_TRAINING_DELETE_DIALOG_HINT,
                                callback = {
                                    reportViewModel.deleteReport()
                                }
                            )
                        }
                    }
                    popupWindow?.dismiss()
                }
            )
        }
        reportViewModel.deletedFlagLiveData.observe(this) {
            if (it) {
                // The result must be set before finish so that it reaches the caller.
                setResult(RESULT_OK)
                finish()
            }
        }
        // Each emission names an adapter position and a payload, so only that item is rebound with
        // the payload.
        reportViewModel.recordingStateLiveData.observe(this) { (position, payload) ->
            chatAdapter.notifyItemChanged(position, payload)
        }
        reportViewModel.titleLiveData.observe(this) {
            binding.tvTitle.text = it
        }
        // playbackState carries a plain adapter position, which is refreshed without a payload.
        reportViewModel.playbackState.observe(this) {
            chatAdapter.notifyItemChanged(it)
        }
        // A translation starting wakes the handler, which applies the queued results until it ends.
        reportViewModel.isTranslating.observe(this) {
            if (it) scrollHelper.value.sendEmptyMessage(0)
        }
        reportViewModel.loadStatusLiveData.observe(this) { status ->
            effectiveStatus(status)
        }
    }

    /** Shows the report's load state: the placeholder while loading or failed, else its messages. */
    fun effectiveStatus(status: LoadStatus<FetchReportResult>) {
        when (status) {
            LoadStatus.Loading -> placeHolder.setLoading(this)
            is LoadStatus.Success -> {
                placeHolder.hide()
                // The whole list is replaced on each Success, including after a retry.
                chatAdapter.submitList(status.data.reportInfo.toChatMessages())
            }
            is LoadStatus.Failure -> placeHolder.setFailure(this) {
                // Retry restarts polling with count 0, so it gets a fresh budget of 100 fetches.
                reportViewModel.launchInViewModelScope { reportViewModel.pollReport(0) }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
        /**
         * Stops audio and any download, then hands the user message, conversation id, evaluate
         * type and the preceding AI message to evaluateViewModel before showing the dialog;
         * reading conversationId throws if the report has not loaded.
         */
        fun openEvaluateDialog(
            activity: TalkReviewActivity,
            type: EvaluateType,
            userMessage: ChatMessage.User,
            position: Int,
        ) {
            // 停止所有正在播放的音频
            AudioPlayerManager.stop()
            // 停止下载音频
            activity.reportViewModel.downloadJob?.cancel()

            // 用户消息
            activity.evaluateViewModel.chatMessage = userMessage
            // 对话 ID
            activity.evaluateViewModel.currentText = activity.reportViewModel.conversationId
            // 点评类型
            activity.evaluateViewModel.evaluateType = type
            // 位置之前最后一条 AI 消息，没有则不弹窗
            val aiMessage = activity.chatAdapter.items
                .lastOrNull {
                    // Keeps the AI messages that lie before position and takes the last; for
                    // example, items [AI, User, AI, User] with position 3 picks the AI at index 2.
                    activity.chatAdapter.items.indexOf(it) < position && it is ChatMessage.AI
                } as? ChatMessage.AI
                ?: return
            activity.evaluateViewModel.aboveMessage = aiMessage
            EvaluateDialogFragment().show(activity.supportFragmentManager, null)
        }
    }
}

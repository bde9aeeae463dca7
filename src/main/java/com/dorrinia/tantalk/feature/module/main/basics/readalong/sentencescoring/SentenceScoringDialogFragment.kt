/*
 * Shows one sentence's pronunciation score in a bottom sheet and lets the user replay audio or
 * record the sentence again. The ScoreInfo comes from the LaunchParams argument and is rendered
 * once when the view is created. Later scoring results arrive through LiveData of the
 * activity-scoped SentenceScoringViewModel, and each is handed to a SentenceScoringResultCallback
 * of a matching kind. Clicks go to SentenceScoringClickListener, which receives this fragment and
 * a kind number, and startPlayAnimation and stopPlayAnimation switch the sentence button's look.
 * Pausing stops shared audio playback and cancels the view model's scoringJob.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring

import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.core.extension.Underline
import com.dorrinia.tantalk.databinding.FragmentSentenceScoringDialogBinding
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoreAdapter
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoreBarAdapter
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoringCallbackHolder
import com.dorrinia.tantalk.model.ScoreInfo
import com.dorrinia.tantalk.model.TextColor
import app.media.AudioPlayerManager
import textspan.decodeLinkSpanData
import kotlinx.parcelize.Parcelize
import java.text.DecimalFormat

/**
 * 句子评分弹窗 DialogFragment
 * 用于展示语音识别的评分结果，包括分数、分数等级、分数条形图、评分文本等信息，
 * 并提供播放发音、聊天交流等功能。
 */
class SentenceScoringDialogFragment : BaseBottomDialogFragment() {

    /**
     * 启动参数，定义评分弹窗所需的各种数据
     *
     * @property vocabularyTypeId 词汇类型ID
     * @property vocabularyId 词汇ID
     * @property sentenceId 句子ID
     * @property sentence 句子文本
     * @property ukAudioUrl 英音发音音频URL
     * @property usAudioUrl 美音发音音频URL
     * @property scoreInfo 评分信息对象
     */
    @Parcelize
    data class LaunchParams(
        val vocabularyTypeId: String,      // 词汇类型ID
        val vocabularyId: String,          // 词汇ID
        val sentenceId: String,            // 句子ID
        val sentence: String,              // 句子文本
        val ukAudioUrl: String,            // 英音发音音频URL
        val usAudioUrl: String,            // 美音发音音频URL
        val scoreInfo: ScoreInfo           // 评分信息
    ) : Parcelable

    // 设置主题样式为透明底部菜单
    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetDialogStyle
    }

    // 视图绑定对象，延迟初始化
    val binding by lazy { FragmentSentenceScoringDialogBinding.inflate(layoutInflater) }

    // 评分回调持有者
    lateinit var scoringCallbackHolder: ScoringCallbackHolder

    // 获取父 ViewModel 实例，与 Activity 共享
    val viewModel: SentenceScoringViewModel by activityViewModels()

    /**
     * 创建视图，返回绑定的根视图
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    // 启动参数属性委托
    val launchParams: LaunchParams by lazy {
        // Fails with an exception if arguments lack LaunchParams stored under "launchParams";
        // callers must put them under that key.
        requireArguments().getParcelable<LaunchParams>("launchParams")!!
    }

    /**
     * 视图创建完成后的初始化操作
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchParams is first read here, so missing arguments make view creation fail rather
        // than the later click handlers.
        showScore(launchParams.scoreInfo)
        with(binding) {
            // 关闭按钮点击事件
            ivClose.setOnClickListener {
                dismiss()
            }
            // 播放美音按钮点击事件
            playUsAudioButton.setOnClickListener(SentenceScoringClickListener(this@SentenceScoringDialogFragment, 2))
            // 播放英音按钮点击事件
            playUkAudioButton.setOnClickListener(SentenceScoringClickListener(this@SentenceScoringDialogFragment, 1))
            // 播放句子发音按钮点击事件
            playSentenceButton.setOnClickListener(SentenceScoringClickListener(this@SentenceScoringDialogFragment, 3))
            // 聊天按钮点击事件
            chatButton.setOnClickListener {
                // The ids and sentence come from the launch arguments, and the word text from
                // their scoreInfo.
                with(launchParams) {
                    viewModel.chat(
                        vocabularyTypeId,
                        vocabularyId,
                        sentenceId,
                        sentence,
                        scoreInfo.wordText
                    )
                }
            }
        }

        // 观察 ViewModel 数据变化，更新 UI
        // A new recording of this sentence (the chat button): upload started, failed, scored.
        viewModel.currentSentenceId.observe(viewLifecycleOwner) {
            // Observers are tied to viewLifecycleOwner. Because the view model outlives this
            // dialog, LiveData delivers any value it already holds as soon as the view starts, so
            // results from an earlier dialog can arrive here too.
            SentenceScoringResultCallback(this, 0)(it)
        }
        viewModel.errorSentenceId.observe(viewLifecycleOwner) {
            SentenceScoringResultCallback(this, 1)(it)
        }
        viewModel.scoreData.observe(viewLifecycleOwner) {
            SentenceScoringResultCallback(this, 2)(it)
        }
    }

    /**
     * The chat button records this sentence again (the same ids as launchParams); the recording
     * dialog's SwitchListener kind 17 uploads it for a new score.
     */
    private fun SentenceScoringViewModel.chat(
        vocabularyTypeId: String, vocabularyId: String, sentenceId: String, sentence: String, wordText: String
    ) {
        // The parameters are not read; the kind 4 click listener is invoked directly, with the
        // chat button as the clicked view.
        SentenceScoringClickListener(this@SentenceScoringDialogFragment, 4).onClick(binding.chatButton)
    }

    /**
     * 展示评分信息
     * @param scoreInfo 评分信息对象
     */
    fun showScore(scoreInfo: ScoreInfo) {
        with(binding) {
            // 处理文本上下划线
            tvText.text = scoreInfo.wordText.decodeLinkSpanData(
                scoreInfo.wordDetailList.mapNotNull {
                    // mapNotNull drops words whose colorInt is null, so only colored words get a
                    // matching color, an underline and a click handler of kind 2 bound to that
                    // word.
                    it.colorInt?.let { clr ->
                        Decorate(
                            text = it.vocabulary,
                            isBold = false,
                            isUnderlineActive = false,
                            textColor = TextColor.IntColor(clr),
                            underline = Underline(clr, resources.getDimension(R.dimen.spacing_2)),
                            clickListener = { action ->
                                androidx.room.support.ScoringClickHandler(
                                    scoreInfo,
                                    2,
                                    it,
                                    this@SentenceScoringDialogFragment
                                ).invoke(action)
                            }
                        )
                    }
                }
            )
            // The score always shows two decimals: 87.5 becomes "87.50" and 3 becomes "3.00".
            scoreTextView.text = DecimalFormat("0.00").format(scoreInfo.score)

            // Calling showScore again replaces both adapters with new ones built from the given
            // ScoreInfo.
            scoreRecyclerView.adapter = ScoreAdapter(scoreInfo.scoreData)

            // 设置评分条形图
            scoreBarRecyclerView.adapter = ScoreBarAdapter(scoreInfo.scoreBarData)
        }

    }

    /**
     * 停止播放动画，恢复按钮原有样式
     */
    fun stopPlayAnimation() {
        // 恢复按钮原有样式
        with(binding) {
            // When the fragment is detached, context is null and nothing changes.
            this@SentenceScoringDialogFragment.context?.run {
                val color = ContextCompat.getColor(this, R.color.on_surface)
                playSentenceButton.setTextColor(color)
                TextViewCompat.setCompoundDrawableTintList(
                    playSentenceButton, ColorStateList.valueOf(color)
                )
                // TextView returns four compound drawables, left first; as? gives null when the
                // left one is missing or is not an AnimationDrawable, and the animation step is
                // then skipped.
                val first = (playSentenceButton.compoundDrawables.first() as? AnimationDrawable)
                first?.apply {
                    // The animation jumps back to frame 0 before stopping, so the icon rests on
                    // its first frame and not on the frame where playback ended.
                    first.selectDrawable(0)
                    stop()
                }
            }
        }
    }

    /**
     * 开始播放动画，改变按钮样式
     */
    fun startPlayAnimation() {
        with(binding) {
            this@SentenceScoringDialogFragment.context?.run {
                // The primary color marks playback, and stopPlayAnimation restores on_surface.
                val color = ContextCompat.getColor(this, R.color.primary)
                playSentenceButton.setTextColor(color)
                TextViewCompat.setCompoundDrawableTintList(
                    playSentenceButton,
                    ColorStateList.valueOf(color)
                )
                val first = (playSentenceButton.compoundDrawables.first() as? AnimationDrawable)
                first?.apply {
                    start()
                }
            }
        }
    }

    /**
     * 页面暂停时停止音频播放
     */
    override fun onPause() {
        // Playback on the shared AudioPlayerManager stops whenever the dialog pauses, and its
        // timer is cancelled and cleared.
        super.onPause()
        AudioPlayerManager.run {
            listener = null
            timer?.cancel()
            timer = null
            listener?.onStop()
            player?.stop()
        }
        // Any scoring work held in scoringJob is cancelled, and a null job is skipped.
        viewModel.scoringJob?.cancel()
    }

}

/*
 * Handles clicks in the ask-questions dialog, with the constructor's action choosing one of four
 * behaviours. Each click reads the fragment's binding and view model at that moment, so both must
 * be ready before the view can be clicked. Sending passes the typed text, plus the recording file
 * and its duration divided by 1000 only when the view model reports a file path. Playback goes
 * through AudioPlayerManager with a RemediationPlayerCallback that swaps the play and pause icons.
 * Any other action stops playback, slides the record entry back in, fades out the recorded-audio
 * row, deletes the file and resets the fragment.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.media.AudioPlayerManager
import com.blankj.utilcode.util.FileUtils
import com.dorrinia.tantalk.R
import app.settings.AppSettings
import textutil.TextChecks
import java.io.File

/**
 * 提问弹窗的点击事件：
 *   action 0 → 发送提问（不满足条件时改为 requestDailyFree）
 *   action 1 → 删除录音文件并关闭弹窗
 *   action 2 → 播放已录制的音频
 *   其他     → 停止播放，删除录音并恢复录音前的界面
 */
internal class AskQuestionsClickListener(
    private val fragment: AskQuestionsFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val b = fragment.binding
        val viewModel = fragment.viewModel
        when (action) {
            0 -> {
                // When the input check fails, the click does nothing and nothing is sent.
                if (!TextChecks.checkInput(b.etQuestion.text.toString())) return
                // Users without Plus never reach sendCorrectMsgWithRule; they get the daily-free
                // request instead.
                if (!AppSettings.instance.isPlus) {
                    fragment.viewModel.requestDailyFree()
                    return
                }
                // Blank text becomes null, and the file and duration are both null without a path;
                // with integer types, a recordData of 4500 gives 4.
                fragment.viewModel.sendCorrectMsgWithRule(
                    fragment.recorder,
                    b.etQuestion.text.toString().takeIf { it.isNotBlank() },
                    if (viewModel.hasFilePath()) viewModel.filePath?.let(::File) else null,
                    if (viewModel.hasFilePath()) viewModel.recordData / 1000 else null,
                )
            }
            1 -> {
                // A null path skips the deletion, but the dialog is still dismissed.
                viewModel.filePath?.let(FileUtils::delete)
                fragment.dismiss()
            }
            2 -> {
                // Kind 1 makes the callback update the foreground button's icon rather than send a
                // handler message.
                val cb = RemediationPlayerCallback(fragment, 1)
                // If the fragment is not attached to an AppCompatActivity, the click returns
                // without playing.
                val activity = fragment.activity as? AppCompatActivity ?: return
                // A missing path or a file that no longer exists plays nothing.
                viewModel.filePath?.let { path ->
                    File(path).takeIf { it.exists() }?.let { f ->
                        AudioPlayerManager.playFile(activity, f.absolutePath, 1.0, f.absolutePath, cb)
                    }
                }
            }
            else -> {
                // Playback stops before the recording is deleted further down.
                AudioPlayerManager.stop()
                val hintMessage = fragment.getString(R.string.label_ask_questions_guidance)
                b.tvGuidance.text = hintMessage
                // 录音入口从左侧滑入并淡入
                b.layoutRecord.apply {
                    visibility = View.VISIBLE
                    alpha = 0f
                    // The entry starts fully transparent and shifted left by spacing_68, then
                    // animates to full opacity and offset 0 over 200 ms.
                    translationX = -context.resources.getDimension(R.dimen.spacing_68)
                    animate().alpha(1f).translationX(0f).setDuration(200)
                        .setInterpolator(FastOutSlowInInterpolator()).start()
                }
                // The row slides right by its own width while fading, and only becomes GONE in the
                // end action, so it keeps its space until the animation finishes.
                b.llRecordedAudio.animate()
                    .alpha(0f)
                    .translationX(b.llRecordedAudio.width.toFloat())
                    .setDuration(200)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .withEndAction(HideLinearLayoutRunnable(b.llRecordedAudio, 0))
                    .start()
                viewModel.filePath?.let(FileUtils::delete)
                // The fragment is reset only after the file deletion has been requested.
                fragment.resetState()
            }
        }
    }
}

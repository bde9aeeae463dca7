/*
 * Turns taps on the thumbs-up records list and its trailing load row into work on the fragment's
 * adapter and view models, using thumbsUpViewModel in place of the all-records one. Handlers look
 * up the tapped SentenceRecord by position. They then play or stop audio via readingViewModel,
 * toggle a thumbs-up on the server, or open the reading detail screen through resultLauncher.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import intents.IntentFactory
import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayerManager
import app.settings.AppSettings
import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.basics.glossary.SentencePlaybackStep
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity
import com.dorrinia.tantalk.model.SentenceRecord
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter

class ThumbsUpRecordListener(
    private val fragment: ThumbsUpRecordFragment
) : RecordActionListener, TrailingLoadStateAdapter.OnTrailingListener {

    /**
     * Retry and onLoad make the same loadRecords call with the current pager data.
     */
    override fun onFailRetry() {
        fragment.apply {
            thumbsUpViewModel.loadRecords(
                readingViewModel.pagerState.value?.data, false
            )
        }
    }

    override fun onRecordDelete(position: Int) {
        fragment.apply {
            val item: SentenceRecord = adapter.items[position].copy()
            //停止录音播放
            if (item.prState != PlayState.START && item.prState != PlayState.LOADING) {
                readingViewModel.playAudio(
                    fragment.activity as? AppCompatActivity ?: return,
                    SentencePlaybackStep(this, position, 4),
                    item.input
                )
            } else {
                AudioPlayerManager.stop()
                readingViewModel.cancelScope()
            }
        }
    }

    override fun onRecordShare(position: Int) {
        fragment.apply {
            val item: SentenceRecord = adapter.items[position].copy()
            // Liking puts the user's name (empty when there is no user or name) at index 0 and
            // adds one to the count, so unliking removes index 0 and subtracts one.
            item.isThumbsUp = !item.isThumbsUp
            if (item.isThumbsUp) {
                item.thumbsUpNames.add(0,AppSettings.instance.getUser()?.name.orEmpty())
                item.thumbsUpNum += 1
            } else {
                item.thumbsUpNames.removeAt(0)
                item.thumbsUpNum -= 1
            }

            if (item.isThumbsUp) {
                // Both server calls refresh the current detail when their callback runs.
                thumbsUpViewModel.sendThumbsUp(item.recordId) {
                    readingViewModel.refreshCurrentDetail()
                }
            } else {
                thumbsUpViewModel.removeRecord(item.recordId) {
                    readingViewModel.refreshCurrentDetail()
                }
            }

            // The row is replaced after both server calls are started, without waiting for their
            // results.
            adapter[position] = item
        }
    }

    override fun onLoad() {
        fragment.apply {
            thumbsUpViewModel.loadRecords(readingViewModel.pagerState.value?.data, false)
        }
    }

    override fun onRecordOpen(position: Int) {
    }

    override fun onRecordPlay(position: Int) {
        fragment.apply {
            val item: SentenceRecord = adapter.items[position] as SentenceRecord
            // Same gate as mayCorrect, in the same order: under 7 cumulative days, or 2 or more of
            // the user's own corrections, shows a toast and opens nothing.
            if (AppSettings.instance.cumulativeDays < 7) {
                ToastUtils.showShort(getString(R.string.label_correct_require_cumulative_days_bigger_than_7))
                return
            }

            if (item.myCorrectionLength >= 2) {
                ToastUtils.showShort(getString(R.string.label_correct_more_than_2_times_tips))
                return
            }

            resultLauncher.launch(
                IntentFactory.newReadingDetailIntent(activity ?: return, item.recordId, true)
            )
        }
    }

    override fun onRecordReplay(position: Int) {
        fragment.apply {
            val item: SentenceRecord = adapter.items[position] as SentenceRecord
            resultLauncher.launch(
                IntentFactory.newReadingDetailIntent(activity ?: return, item.recordId)
            )
        }
    }

}

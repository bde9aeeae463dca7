/*
 * Turns taps on the all-records list and its trailing load row into work on the fragment's adapter
 * and view models. Each handler reads the tapped SentenceRecord from adapter.items by position. It
 * then starts or stops audio through readingViewModel, toggles a thumbs-up through
 * allRecordViewModel, or opens the reading detail screen through resultLauncher. Paging and retry
 * both reload with readingViewModel's current pager data.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import intents.IntentFactory
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.media.AudioPlayerManager
import app.settings.AppSettings
import com.blankj.utilcode.util.ToastUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.basics.glossary.SentencePlaybackStep
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity
import com.dorrinia.tantalk.model.SentenceRecord
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter

class AllRecordListener(
    private val fragment: AllRecordFragment
) : RecordActionListener, TrailingLoadStateAdapter.OnTrailingListener {

    override fun onFailRetry() {
        fragment.apply {
            allRecordViewModel.reload(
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
                    SentencePlaybackStep(this, position, 2),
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
            // The copy is toggled and its name list and count adjusted before any server call, so
            // the row shows the new state at once; for example, 3 likes and not liked becomes
            // liked, with 4 likes and the user's name at index 0.
            item.isThumbsUp = !item.isThumbsUp
            if (item.isThumbsUp) {
                item.thumbsUpNames.add(0,AppSettings.instance.getUser()?.name.orEmpty())
                item.thumbsUpNum += 1
            } else {
                // Removing index 0 relies on the like branch having put the user's name first.
                item.thumbsUpNames.removeAt(0)
                item.thumbsUpNum -= 1
            }

            adapter[position] = item

            if (item.isThumbsUp) {
                // Either server call refreshes the current detail in readingViewModel once its
                // callback runs.
                allRecordViewModel.sendThumbsUp(item.recordId) {
                    readingViewModel.refreshCurrentDetail()
                }
            } else {
                allRecordViewModel.removeRecord(item.recordId) {
                    readingViewModel.refreshCurrentDetail()
                }
            }


        }
    }

    override fun onLoad() {
        fragment.apply {
            allRecordViewModel.reload(readingViewModel.pagerState.value?.data, false)
        }
    }

    override fun onRecordOpen(position: Int) {
    }

    override fun onRecordPlay(position: Int) {
        fragment.apply {
            val item: SentenceRecord = adapter.items[position] as SentenceRecord
            // The correction screen opens only when mayCorrect allows it and the fragment still
            // has an activity.
            if (!mayCorrect(item.myCorrectionLength)) return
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

/**
 * Whether the user may correct a record they have corrected myCorrectionLength times; a refusal
 * shows its reason as a toast. The explore list's advice button asks the same.
 */
fun Fragment.mayCorrect(myCorrectionLength: Int): Boolean {
    // This check comes first, so a user under 7 cumulative days sees only this toast even when
    // also at the correction limit.
    if (AppSettings.instance.cumulativeDays < 7) {
        ToastUtils.showShort(getString(R.string.label_correct_require_cumulative_days_bigger_than_7))
        return false
    }
    if (myCorrectionLength >= 2) {
        ToastUtils.showShort(getString(R.string.label_correct_more_than_2_times_tips))
        return false
    }
    return true
}

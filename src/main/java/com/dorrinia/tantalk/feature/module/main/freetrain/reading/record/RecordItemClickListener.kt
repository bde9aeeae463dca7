/*
 * Handles row actions and footer callbacks for the record list. onRecordDelete stops current
 * playback or starts it. onRecordShare toggles thumbs-up on the row at once, then sends the
 * request in the view model scope. onRecordOpen picks one record and marks it alone as picked.
 * onLoad and onFailRetry both reload with the current pager data.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import androidx.appcompat.app.AppCompatActivity
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.basics.glossary.SentencePlaybackStep
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import com.dorrinia.tantalk.model.SentenceRecord
import intents.IntentFactory
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import app.media.AudioPlayerManager
import app.settings.AppSettings

class RecordItemClickListener(val fragment: MyRecordFragment) : RecordActionListener,
    TrailingLoadStateAdapter.OnTrailingListener {

    override fun onRecordDelete(index: Int) {
        val bean = (fragment.adapter.items[index] as SentenceRecord).copy()

        // A row in START or LOADING state counts as playing. A tap then clears the shared
        // AudioPlayerManager state in order: timer, listener callback, player. It then cancels the
        // reading scope instead of starting new audio.
        if (bean.prState == PlayState.START || bean.prState == PlayState.LOADING) {
            // Stop the current playback and release the player
            AudioPlayerManager.audioId = null
            AudioPlayerManager.timer?.cancel()
            AudioPlayerManager.timer = null
            AudioPlayerManager.listener?.onStop()
            AudioPlayerManager.listener = null
            AudioPlayerManager.player?.release()
            AudioPlayerManager.player = null
            fragment.readingViewModel.cancelScope()
            return
        }
        // Playback needs an AppCompatActivity, so with no such activity the tap is ignored.
        val activity = fragment.activity as? AppCompatActivity ?: return
        fragment.readingViewModel.playAudio(
            activity,
            SentencePlaybackStep(fragment, index, 3),
            bean.input
        )
    }

    override fun onRecordReplay(index: Int) {
        val sentenceRecord = fragment.adapter.items[index] as SentenceRecord
        val activity = fragment.activity ?: return
        val intent = IntentFactory.newReadingDetailIntent(activity, sentenceRecord.recordId)
        fragment.resultLauncher.launch(intent)
    }

    override fun onRecordShare(index: Int) {
        val data = (fragment.adapter.items[index] as SentenceRecord).copy()
        // The row changes before the request finishes. For example, thumbsUpNum 4 with thumbs-up
        // off becomes 5, with the user's name, or an empty string when there is no user, inserted
        // at index 0. Toggling off removes index 0 and decrements the count.
        data.isThumbsUp = data.isThumbsUp.not()
        if (data.isThumbsUp) {
            data.thumbsUpNames.add(0, AppSettings.getInstance().getUser()?.name ?: "")
            data.thumbsUpNum++
        } else {
            data.thumbsUpNames.removeAt(0)
            data.thumbsUpNum--
        }
        val callback = LoadReadingAction(fragment)
        // Both branches run LoadReadingAction once their action completes. They differ only in the
        // action class launched.
        if (data.isThumbsUp) {
            BaseUtils.launchInViewModelScope(fragment.myRecordViewModel) {
                ThumbsUpAction(fragment.myRecordViewModel, data.recordId) { callback() }()
            }
        } else {
            BaseUtils.launchInViewModelScope(fragment.myRecordViewModel) {
                ThumbsUpWithCallback(fragment.myRecordViewModel, data.recordId) { callback() }()
            }
        }
        // The updated copy is written back right away, so the adapter shows the new state without
        // waiting for the launched action.
        fragment.adapter[index] = data
    }

    override fun onRecordOpen(index: Int) {
        val record = fragment.adapter.items[index] as SentenceRecord
        // Tapping the record that is already picked sends nothing.
        if (record.isPicked) return

        val detailId = fragment.readingViewModel.currentDetail()?.dailySentence?.sentenceId ?: ""
        val recordId = (fragment.adapter.items[index] as SentenceRecord).recordId

        // After PickRecordAction runs, RefreshReadingJob reloads the current detail.
        BaseUtils.launchInViewModelScope(fragment.myRecordViewModel) {
            PickRecordAction(fragment.myRecordViewModel, detailId, recordId, RefreshReadingJob(fragment))()
        }

        // Exactly the tapped index ends up picked, and every other row is set unpicked in place.
        // That is why the whole data set is notified afterwards.
        fragment.adapter.items.forEachIndexed { itemIndex, r ->
            (r as SentenceRecord).isPicked = index == itemIndex
        }
        fragment.adapter.notifyItemChanged(index)
        fragment.adapter[index] = record
        fragment.adapter.notifyDataSetChanged()

    }

    override fun onLoad() {
        fragment.myRecordViewModel.reload(fragment.readingViewModel.pagerState.value?.data, false)
    }

    override fun onRecordPlay(index: Int) {

    }

    override fun onFailRetry() {
        fragment.myRecordViewModel.reload(fragment.readingViewModel.pagerState.value?.data, false)
    }
}

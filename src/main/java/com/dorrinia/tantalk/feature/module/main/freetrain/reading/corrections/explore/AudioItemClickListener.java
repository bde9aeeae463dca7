/*
 * Handles a tap on one audio clip of one record in the explore list by starting, resuming, pausing
 * or switching playback. It compares the tapped group and audio indexes with the view model's
 * playingItem, which the fragment, its adapter and the view model also read and change. Switching
 * to another clip cancels pending work, stops the fragment's MediaPlayer and resets an active old
 * row. It then either asks the view model to download the clip into its AudioCache file or starts
 * playback from that cached file.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore;

import android.media.MediaPlayer;

import androidx.lifecycle.LifecycleOwnerKt;

import java.io.File;

import app.media.AudioCache;

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlayingItem;
import com.dorrinia.tantalk.model.MorningReadingRecord;

import kotlinx.coroutines.i0;
import kotlinx.coroutines.v1_2;

public final class AudioItemClickListener {
    public final ExploreAmReadingAdapter adapter;
    public final ExploreAmReadingFragment fragment;

    public AudioItemClickListener(ExploreAmReadingAdapter adapter, ExploreAmReadingFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    /**
     * Does nothing when the adapter has no record at groupIndex or the record has no URL for
     * audioIndex.
     */
    public final void togglePlayback(int groupIndex, int audioIndex) {
        MorningReadingRecord item = (MorningReadingRecord) this.adapter.getItem(groupIndex);
        if (item != null) {
            String url = item.getAudioUrl(audioIndex);
            if (url != null) {
                ExploreAmReadingFragment fragment = this.fragment;
                int playingPosition = fragment.getViewModel().playingItem.position;
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                // Both indexes must match for the tap to count as the current clip. For example,
                // tapping group 2 clip 0 while group 2 clip 1 is playing takes this switching
                // path.
                if (playingPosition != groupIndex || fragment.getViewModel().playingItem.childPosition != audioIndex) {
                    // The fragment's cancelJob and the stored coroutineJob are both cancelled
                    // before the old player is stopped and the new clip is chosen.
                    fragment.cancelJob();
                    v1_2 job = fragment.coroutineJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        fragment.stopProgressUpdates();
                    }
                    // Only a LOADING, STARTED or PAUSED row is reset to IDLE. The position
                    // notified is still the old row, because playingItem has not been moved yet at
                    // this point.
                    if (fragment.getViewModel().playingItem.playStatus == PlaybackState.LOADING || fragment.getViewModel().playingItem.playStatus == PlaybackState.STARTED || fragment.getViewModel().playingItem.playStatus == PlaybackState.PAUSED) {
                        fragment.getViewModel().playingItem.setPlayStatus(PlaybackState.IDLE);
                        fragment.getAdapter().notifyItemChanged(fragment.getViewModel().playingItem.position);
                    }
                    // The cache file path comes from the URL, and whether that file exists decides
                    // between downloading and playing now.
                    File cachedFile = AudioCache.getRecordFile(url);
                    if (!cachedFile.exists()) {
                        // On a cache miss the tapped indexes and zero progress are stored before
                        // the download starts, so the row redrawn is the tapped one.
                        PlayingItem playingItem = fragment.getViewModel().playingItem;
                        playingItem.position = groupIndex;
                        playingItem.childPosition = audioIndex;
                        playingItem.playingProgress = 0.0f;
                        fragment.getAdapter().notifyItemChanged(playingItem.position);
                        fragment.getViewModel().downloadAudio(cachedFile, url);
                        return;
                    }
                    // The returned value is kept in coroutineJob so that the next switch can
                    // cancel it.
                    fragment.coroutineJob = i0.v(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new PlayChildSuspendLambda(fragment, url, groupIndex, audioIndex, null), 3);
                    return;
                }
                // The same clip was tapped again, so the current play status decides the action.
                switch (fragment.getViewModel().playingItem.playStatus) {
                    case IDLE:
                    case COMPLETED:
                        // The indexes already match here, so a missing file is downloaded without
                        // touching playingItem, and a cached one is played from the URL with only
                        // the group index.
                        File cachedFile2 = AudioCache.getRecordFile(url);
                        if (!cachedFile2.exists()) {
                            fragment.getViewModel().downloadAudio(cachedFile2, url);
                            return;
                        } else {
                            fragment.coroutineJob = i0.v(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new PlayFromUrlSuspendLambda(fragment, url, groupIndex, null), 3);
                            return;
                        }
                    case PAUSED:
                        // Status and row are updated before the player restarts and progress
                        // updates resume.
                        fragment.getViewModel().playingItem.setPlayStatus(PlaybackState.STARTED);
                        fragment.getAdapter().notifyItemChanged(fragment.getViewModel().playingItem.position);
                        mediaPlayer.start();
                        fragment.startProgressUpdates();
                        return;
                    case STARTED:
                        // A playing clip is paused by the fragment.
                        fragment.pausePlayback();
                        return;
                    case LOADING:
                        // A tap while the clip is loading is ignored.
                        return;
                    default:
                        throw new q8.m_2();
                }
            }
        }
    }
}

/*
 * Handles observed values for a remediation fragment, with the branch chosen by kind: kind 0
 * refreshes the submit button, and any other kind reacts to audio-loading status. The statuses
 * share the view model's playback-progress item, and each one updates that item before redrawing
 * the play controls. Preparing sets LOADING. Load success sets STARTED, prepares the player and
 * restores the saved position. Failure resets the item and deletes the audio file.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation;

import android.media.MediaPlayer;
import android.os.Handler;

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioFailure;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioPreparing;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AudioLoadSuccess;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.ReadingDetailMarker;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlayingItem;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemediationObserver implements Function1 {
    public final int kind;
    public final RemediationFragment fragment;

    public RemediationObserver(RemediationFragment remediationFragment, int i) {
        this.kind = i;
        this.fragment = remediationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        RemediationFragment remediationFragment = this.fragment;
        switch (i) {
            case 0:
                remediationFragment.updateSubmitButton();
                break;
            default:
                ReadingDetailMarker status = (ReadingDetailMarker) obj;
                // A null status is skipped without touching the playback state.
                if (status == null) {
                    return Unit.INSTANCE;
                }
                if (status instanceof AudioPreparing) {
                    remediationFragment.getVm().getPlaybackProgress().setPlayStatus(PlaybackState.LOADING);
                    remediationFragment.updatePlayControls();
                    break;
                } else if (status instanceof AudioLoadSuccess) {
                    remediationFragment.getVm().getPlaybackProgress().setPlayStatus(PlaybackState.STARTED);
                    remediationFragment.updatePlayControls();
                    // preparePlayer gets the loaded URL only after STARTED has been set and the
                    // controls have been redrawn.
                    remediationFragment.preparePlayer(((AudioLoadSuccess) status).getAudioUrl());
                    // The status is read again after preparePlayer; if it is no longer STARTED by
                    // then, seeking and the progress message are skipped.
                    if (remediationFragment.getVm().getPlaybackProgress().getPlayStatus() != PlaybackState.STARTED) {
                        break;
                    }
                    MediaPlayer player = remediationFragment.getPlayer();
                    // The saved progress is a fraction of the duration in milliseconds, rounded to
                    // the nearest whole number. For example, 0.3333 × 9000 gives 2999.7, which
                    // seeks to 3000.
                    player.seekTo((int) (float) Math.rint(remediationFragment.getVm().getPlaybackProgress().getPlayingProgress() * player.getDuration()));
                    // Message 0 is posted to the progress handler only after the player has been
                    // positioned.
                    remediationFragment.getProgressHandler().sendEmptyMessage(0);
                    break;
                } else if (status instanceof AudioFailure) {
                    PlayingItem playingItem = remediationFragment.getVm().getPlaybackProgress();
                    // Position -1 with progress 0 and IDLE clears the current item, so the redrawn
                    // controls show nothing playing.
                    playingItem.setPosition(-1);
                    playingItem.setPlayingProgress(0.0f);
                    playingItem.setPlayStatus(PlaybackState.IDLE);
                    remediationFragment.updatePlayControls();
                    ((AudioFailure) status).getAudioFile().delete();
                    break;
                } else {
                    // A status of any other type is rejected, not silently ignored.
                    throw new NoWhenBranchMatchedException();
                }
        }
        return Unit.INSTANCE;
    }
}

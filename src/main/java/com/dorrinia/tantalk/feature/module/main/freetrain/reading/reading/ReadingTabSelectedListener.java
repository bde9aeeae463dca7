/*
 * Refreshes the activity's records each time a tab is selected. If hasLoadedData is false, it
 * first tears down the shared AudioPlayerManager state: it clears the audio id, cancels and drops
 * the timer, stops and drops the listener, releases and drops the player, and cancels the view
 * model's scope. Unselect and reselect do nothing.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.google.android.material.tabs.TabLayout;

import app.media.AudioPlayer;
import app.media.AudioPlayerManager;

public final class ReadingTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final AmReadingActivity activity;

    public ReadingTabSelectedListener(AmReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        AmReadingActivity activity = this.activity;
        // ScoreInfoClickListener sets this flag to true before starting playback, so in that case
        // audio started there keeps playing across a tab switch.
        if (!activity.hasLoadedData) {
            AudioPlayerManager.INSTANCE.setAudioId(null);
            CountDownTimer timer = AudioPlayerManager.INSTANCE.getTimer();
            if (timer != null) {
                timer.cancel();
            }
            AudioPlayerManager.INSTANCE.setTimer(null);
            AudioPlayer audioPlayer = AudioPlayerManager.INSTANCE.getListener();
            if (audioPlayer != null) {
                // onStop runs while the listener is still registered, so a ReadingReleaseActions
                // listener resets its control through onCancel before it is cleared.
                audioPlayer.onStop();
            }
            AudioPlayerManager.INSTANCE.setListener(null);
            MediaPlayer mediaPlayer = AudioPlayerManager.INSTANCE.getPlayer();
            if (mediaPlayer != null) {
                // The MediaPlayer is released before the reference is nulled, so the player is
                // freed before the manager loses track of it.
                mediaPlayer.release();
            }
            AudioPlayerManager.INSTANCE.setPlayer(null);
            activity.getReadingViewModel().cancelScope();
        }
        activity.refreshRecords();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}

/*
 * Forwards audio player events for one row of the spoken list, turning a playing flag on or off
 * and refreshing that row. Mode 0 treats the target as a SentenceItem and drives its sentence's
 * audio flag. Any other mode treats it as a SpokenSentence and drives its recording flag.
 * onPrepared sets the flag true, while onError, onPause and onStop all route through onCancel,
 * which sets it false.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken;

import com.dorrinia.tantalk.model.SpokenSentence;

import kotlin.Unit;

import app.collections.j0_2;

import app.media.AudioPlayer;

public final class SpokenPlaybackCallback implements AudioPlayer {
    public final int mode;
    public final SpokenAdapter adapter;
    public final int position;
    /**
     * Its runtime type must match the mode, otherwise the casts in onPrepared and onCancel
     * throw ClassCastException.
     */
    public final Object target;

    public SpokenPlaybackCallback(Object target, SpokenAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.adapter = adapter;
        this.position = position;
    }

    private final void cancelTimers() {
    }

    private final void releaseResources() {
    }

    private final void resetProgress() {
    }

    private final void resetState() {
    }

    @Override
    public final boolean onError() {
        // Both branches run the same code, and the mode only matters inside onCancel.
        switch (this.mode) {
            case 0:
                onCancel();
                return false;
            default:
                onCancel();
                return false;
        }
    }

    @Override
    public final void onPause() {
        switch (this.mode) {
            case 0:
                onCancel();
                return;
            default:
                onCancel();
                return;
        }
    }

    @Override
    public final void onPrepared() {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                ((SentenceItem) obj).getSpokenSentence().setPlayingAudio(true);
                // Passing Unit.INSTANCE as a payload turns this into a partial-change notification
                // for this single position rather than a plain whole-item change.
                this.adapter.notifyItemChanged(this.position, Unit.INSTANCE);
                return;
            default:
                ((SpokenSentence) obj).setPlayingRecording(true);
                this.adapter.notifyItemChanged(this.position, Unit.INSTANCE);
                return;
        }
    }

    @Override
    public final void onCancel() {
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                ((SentenceItem) obj).getSpokenSentence().setPlayingAudio(false);
                this.adapter.notifyItemChanged(this.position, Unit.INSTANCE);
                return;
            default:
                ((SpokenSentence) obj).setPlayingRecording(false);
                this.adapter.notifyItemChanged(this.position, Unit.INSTANCE);
                return;
        }
    }

    @Override
    public final void onDownloadStart() {
        switch (this.mode) {
            case 0:
                j0_2.i();
                return;
            default:
                j0_2.i();
                return;
        }
    }

    @Override
    public final void onResume() {
        // Resume and start change no flag, and a row is marked playing only in onPrepared.
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onStop() {
        switch (this.mode) {
            case 0:
                onCancel();
                return;
            default:
                onCancel();
                return;
        }
    }
}

/*
 * Keeps one row of the read-along list in step with audio playback. Each instance is bound to an
 * adapter position and a mode. Mode 0 toggles the Sentence's playing-audio flag, and any other
 * mode toggles its playing-recording flag. onPrepared sets the flag to true and onCancel sets it
 * to false, each followed by notifyItemChanged with Unit.INSTANCE as the payload. onError,
 * onCompletion and onStop all end in onCancel, so those endings clear the flag.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong;

import com.dorrinia.tantalk.model.Sentence;

import java.util.List;

import app.collections.j0_2;

import kotlin.Unit;
import app.media.AudioPlayer;

public final class ReadAlongPlaybackListener implements AudioPlayer {
    // 0: plays the sentence audio, otherwise the user's recording
    public final int mode;
    public final ReadAlongAdapter adapter;
    /**
     * This is an index into adapter.getItems(), re-read on every callback. It must still point at
     * the same sentence when later callbacks arrive, or another row's flag is changed.
     */
    public final int position;

    public ReadAlongPlaybackListener(ReadAlongAdapter readAlongAdapter, int i, int i2) {
        this.mode = i2;
        this.adapter = readAlongAdapter;
        this.position = i;
    }

    private final void noOpStepOne() {
    }

    private final void noOpStepThree() {
    }

    private final void noOpStepTwo() {
    }

    @Override
    public boolean onError() {
        // Both branches do the same thing: clear this mode's flag, then return false to the
        // player.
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
    public void onCompletion() {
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
    public void onPause() {
        int i = this.mode;
    }

    @Override
    public void onStart() {
        int i = this.mode;
    }

    @Override
    public void onPrepared() {
        switch (this.mode) {
            case 0:
                // getItems() is used as a raw List, so the element is cast to Sentence; the item
                // at this index must be a Sentence.
                List items = this.adapter.getItems();
                int i = this.position;
                ((Sentence) items.get(i)).setPlayingAudio(true);
                // Passing Unit.INSTANCE as the payload notifies only this position rather than the
                // whole list.
                this.adapter.notifyItemChanged(i, Unit.INSTANCE);
                return;
            default:
                List items2 = this.adapter.getItems();
                int i2 = this.position;
                ((Sentence) items2.get(i2)).setPlayingRecording(true);
                this.adapter.notifyItemChanged(i2, Unit.INSTANCE);
                return;
        }
    }

    @Override
    public void onCancel() {
        // This mirrors onPrepared with false. For example, after audio at position 2 finishes,
        // sentence 2's playing-audio flag is cleared and row 2 is notified.
        switch (this.mode) {
            case 0:
                List items = this.adapter.getItems();
                int i = this.position;
                ((Sentence) items.get(i)).setPlayingAudio(false);
                this.adapter.notifyItemChanged(i, Unit.INSTANCE);
                return;
            default:
                List items2 = this.adapter.getItems();
                int i2 = this.position;
                ((Sentence) items2.get(i2)).setPlayingRecording(false);
                this.adapter.notifyItemChanged(i2, Unit.INSTANCE);
                return;
        }
    }

    @Override
    public void onDownloadStart() {
        // Neither mode touches the row when a download starts; both only call j0_2.i().
        switch (this.mode) {
            case 0:
                j0_2.i();
                return;
            default:
                j0_2.i();
                return;
        }
    }

    private final void noOpStepFour() {
    }

    @Override
    public void onStop() {
        // Stopping is handled like cancelling, so the row's flag for this mode is reset.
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

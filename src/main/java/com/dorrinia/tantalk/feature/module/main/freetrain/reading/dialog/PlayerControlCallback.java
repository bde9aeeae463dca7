/*
 * Mirrors audio-player events onto one of three voice-controller views in a reading-record
 * fragment: kind 0 the AI voice, kind 1 the slow-speed voice, and any other kind the user's own
 * recording. Start shows loading, prepared shows playing, and cancel shows idle. Error, completion
 * and stop all go through onCancel, so each ends in the idle look. Pause and resume change
 * nothing.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog;

import app.collections.j0_2;

import app.media.AudioPlayer;

public final class PlayerControlCallback implements AudioPlayer {
    public final int kind;
    public final ReadingRecordFragment fragment;

    @Override
    public final void onPause() {
        // There is intentionally no per-kind behavior for pause.
        switch (this.kind) {
        }
    }

    @Override
    public final boolean onError() {
        // After switching to idle, the error callback returns false for every kind.
        switch (this.kind) {
            default:
                onCancel();
                return false;
        }
    }

    @Override
    public final void onCompletion() {
        switch (this.kind) {
            default:
                onCancel();
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
                this.fragment.getBinding().voiceControllerAi.showLoading();
                return;
            case 1:
                this.fragment.getBinding().voiceControllerSlowSpeed.showLoading();
                return;
            default:
                this.fragment.getBinding().voiceControllerMine.showLoading();
                return;
        }
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                this.fragment.getBinding().voiceControllerAi.showIdle();
                return;
            case 1:
                this.fragment.getBinding().voiceControllerSlowSpeed.showIdle();
                return;
            default:
                this.fragment.getBinding().voiceControllerMine.showIdle();
                return;
        }
    }

    @Override
    public final void onPrepared() {
        switch (this.kind) {
            case 0:
                // j0_2.i() runs before the controller switches to playing, in every branch.
                j0_2.i();
                this.fragment.getBinding().voiceControllerAi.showPlaying();
                return;
            case 1:
                j0_2.i();
                this.fragment.getBinding().voiceControllerSlowSpeed.showPlaying();
                return;
            default:
                j0_2.i();
                this.fragment.getBinding().voiceControllerMine.showPlaying();
                return;
        }
    }

    @Override
    public final void onResume() {
        switch (this.kind) {
        }
    }

    @Override
    public final void onStop() {
        switch (this.kind) {
            default:
                onCancel();
                return;
        }
    }

    /**
     * Kind selects which controller view every callback drives.
     */
    public PlayerControlCallback(ReadingRecordFragment readingRecordFragment, int i) {
        this.kind = i;
        this.fragment = readingRecordFragment;
    }
}

/*
 * Toggles the playingRecording flag of the User message at a fixed position while that message's
 * audio plays: start posts action 4, which sets the flag, and error, pause, stop and cancel post
 * action 3, which clears it. Unlike the two retry callbacks it passes no failure string on error,
 * and it changes the flag rather than prState.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview;

import app.media.AudioPlayer;

import app.collections.j0_2;

public final class ReviewSimpleCallback implements AudioPlayer {
    public final TalkReviewActivity activity;
    public final int position;

    public ReviewSimpleCallback(TalkReviewActivity talkReviewAct, int position) {
        this.activity = talkReviewAct;
        this.position = position;
    }

    @Override // app.media.AudioPlayer
    public final boolean onError() {
        onCancel();
        return false;
    }

    @Override // app.media.AudioPlayer
    public final void onPause() {
        onCancel();
    }

    public final void onBuffer() {
    }

    @Override // app.media.AudioPlayer
    public final void onCancel() {
        int i = TalkReviewActivity.DEFAULT_POSITION;
        TalkReviewActivity talkReviewAct = this.activity;
        // Action 3 clears playingRecording on the User item; prState is left as it was.
        talkReviewAct.getBinding().rcvContent.post(new ReviewStateUpdater(talkReviewAct, this.position, 3));
    }

    @Override // app.media.AudioPlayer
    public final void onCompletion() {
        // Completion calls j0_2.i() and posts no updater of its own.
        j0_2.i();
    }

    public final void onRelease() {
    }

    @Override // app.media.AudioPlayer
    public final void onStart() {
        int i = TalkReviewActivity.DEFAULT_POSITION;
        TalkReviewActivity talkReviewAct = this.activity;
        // Action 4 sets playingRecording on the User item at this position.
        talkReviewAct.getBinding().rcvContent.post(new ReviewStateUpdater(talkReviewAct, this.position, 4));
    }

    @Override // app.media.AudioPlayer
    public final void onStop() {
        onCancel();
    }
}

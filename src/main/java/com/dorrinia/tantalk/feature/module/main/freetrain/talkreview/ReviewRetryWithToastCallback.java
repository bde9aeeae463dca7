/*
 * Mirrors the User-side retry callback but drives the prState of an AI message at a fixed list
 * position: start posts LOADING, prepared posts START, and error, pause, stop and cancel end at
 * END. Every change is wrapped in a ReviewStateUpdater and posted to the message list view, so the
 * adapter change runs on the UI thread. On error the failure string is also passed with the
 * activity to f_2.q before the reset.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview;

import com.dorrinia.tantalk.R;

import app.media.AudioPlayer;

import app.collections.j0_2;

public final class ReviewRetryWithToastCallback implements AudioPlayer {
    public final TalkReviewActivity activity;
    /**
     * Index into the chat adapter fixed at construction; it is not re-checked when the posted
     * update runs.
     */
    public final int position;

    public ReviewRetryWithToastCallback(TalkReviewActivity talkReviewAct, int position) {
        this.activity = talkReviewAct;
        this.position = position;
    }

    @Override // app.media.AudioPlayer
    public final boolean onError() {
        org.slf4j.helpers.f_2.q(this.activity, this.activity.getString(R.string.label_pr_failed_please_try_it_later));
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
        // Action 1 sets an AI item's prState to END; if the item at this position is not an AI
        // message, the updater changes nothing.
        talkReviewAct.getBinding().rcvContent.post(new ReviewStateUpdater(talkReviewAct, this.position, 1));
    }

    @Override // app.media.AudioPlayer
    public final void onStart() {
        // Loading sets the item to LOADING after the call above.
        j0_2.i();
        int i = TalkReviewActivity.DEFAULT_POSITION;
        TalkReviewActivity talkReviewAct = this.activity;
        // Action 0 sets the AI item's prState to LOADING after j0_2.i() has returned.
        talkReviewAct.getBinding().rcvContent.post(new ReviewStateUpdater(talkReviewAct, this.position, 0));
    }

    public final void onRelease() {
    }

    @Override // app.media.AudioPlayer
    public final void onPrepared() {
        int i = TalkReviewActivity.DEFAULT_POSITION;
        TalkReviewActivity talkReviewAct = this.activity;
        // Action 2 sets the AI item's prState to START, the state between LOADING and the END that
        // cancel posts.
        talkReviewAct.getBinding().rcvContent.post(new ReviewStateUpdater(talkReviewAct, this.position, 2));
    }

    @Override // app.media.AudioPlayer
    public final void onStop() {
        onCancel();
    }
}

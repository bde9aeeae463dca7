/*
 * Drives the play state (prState) of the User message at one list position as audio player events
 * arrive: start marks it LOADING, prepared marks it START, and error, pause, stop and cancel all
 * end at END. Each change is posted to the message list view as a ReviewStateUpdater, so the
 * adapter is only touched from the view's UI thread, whatever thread the player calls back on.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview;

import com.dorrinia.tantalk.R;

import app.media.AudioPlayer;

import app.collections.j0_2;

public final class ReviewRetryCallback implements AudioPlayer {
    public final TalkReviewActivity activity;
    /**
     * Adapter index captured at creation; the updater resolves it only when it runs, so if the
     * list changes first, the update lands on whichever item then sits here.
     */
    public final int position;

    public ReviewRetryCallback(TalkReviewActivity talkReviewAct, int position) {
        this.activity = talkReviewAct;
        this.position = position;
    }

    @Override // app.media.AudioPlayer
    public final boolean onError() {
        // The failure string is passed with the activity to f_2.q, then the row is reset through
        // onCancel; the method returns false.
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
        // Action 5 makes the updater set the User item's prState to END; error, pause and stop all
        // reuse this path, so changing it changes all four events.
        talkReviewAct.getBinding().rcvContent.post(new ReviewStateUpdater(talkReviewAct, this.position, 5));
    }

    @Override // app.media.AudioPlayer
    public final void onStart() {
        // As for AI items, loading sets the User item to LOADING.
        j0_2.i();
        int i = TalkReviewActivity.DEFAULT_POSITION;
        TalkReviewActivity talkReviewAct = this.activity;
        // Action 6 sets the User item's prState to LOADING once the posted runnable runs.
        talkReviewAct.getBinding().rcvContent.post(new ReviewStateUpdater(talkReviewAct, this.position, 6));
    }

    public final void onRelease() {
    }

    @Override // app.media.AudioPlayer
    public final void onPrepared() {
        int i = TalkReviewActivity.DEFAULT_POSITION;
        TalkReviewActivity talkReviewAct = this.activity;
        // Action 7 has no case of its own in ReviewStateUpdater and falls to its default branch,
        // which sets the User item's prState to START.
        talkReviewAct.getBinding().rcvContent.post(new ReviewStateUpdater(talkReviewAct, this.position, 7));
    }

    @Override // app.media.AudioPlayer
    public final void onStop() {
        onCancel();
    }
}

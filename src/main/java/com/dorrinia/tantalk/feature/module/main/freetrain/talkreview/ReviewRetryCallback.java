package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview;

import com.dorrinia.tantalk.R;

import app.media.AudioPlayer;

import kotlin.collections.j0_2;

/**
 * Drives a User message's playback state with codes 5 to 7; shows a toast only on error.
 */
public final class ReviewRetryCallback implements AudioPlayer {
    public final TalkReviewActivity activity;
    public final int position;

    public ReviewRetryCallback(TalkReviewActivity talkReviewAct, int position) {
        this.activity = talkReviewAct;
        this.position = position;
    }

    @Override // app.media.AudioPlayer
    public final boolean onError() {
        org.slf4j.helpers.f_2.q(this.activity, this.activity.getString(R.string.label_pr_failed_please_try_it_later));
        onFailed();
        return false;
    }

    @Override // app.media.AudioPlayer
    public final void onPause() {
        // Pause and stop reuse the failure path, so the item ends up END.
        onFailed();
    }

    @Override // app.media.AudioPlayer
    public final void onBuffer() {
    }

    @Override // app.media.AudioPlayer
    public final void onFailed() {
        int i = TalkReviewActivity.DEFAULT_POSITION;
        TalkReviewActivity talkReviewAct = this.activity;
        talkReviewAct.getBinding().recyclerView.post(new ReviewStateUpdater(talkReviewAct, this.position, 5));
    }

    @Override // app.media.AudioPlayer
    public final void onComplete() {
        // As for AI items, completion sets the User item back to LOADING.
        j0_2.i();
        int i = TalkReviewActivity.DEFAULT_POSITION;
        TalkReviewActivity talkReviewAct = this.activity;
        talkReviewAct.getBinding().recyclerView.post(new ReviewStateUpdater(talkReviewAct, this.position, 6));
    }

    @Override // app.media.AudioPlayer
    public final void onRelease() {
    }

    @Override // app.media.AudioPlayer
    public final void onStart() {
        int i = TalkReviewActivity.DEFAULT_POSITION;
        TalkReviewActivity talkReviewAct = this.activity;
        talkReviewAct.getBinding().recyclerView.post(new ReviewStateUpdater(talkReviewAct, this.position, 7));
    }

    @Override // app.media.AudioPlayer
    public final void onStop() {
        onFailed();
    }
}

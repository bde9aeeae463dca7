/*
 * Drives a frame animation from AudioPlayer callbacks for the glossary fragment. The animation
 * starts when playback is prepared, and error, completion and stop all go through onCancel, which
 * hands the same animation back to the fragment's resetPhoneticStyle.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary;

import android.graphics.drawable.AnimationDrawable;

import app.media.AudioPlayer;

import app.collections.j0_2;

public final class GlossaryAnimationCallback implements AudioPlayer {
    public final AnimationDrawable animation;
    public final GlossaryFragment fragment;

    public GlossaryAnimationCallback(AnimationDrawable animationDrawable, GlossaryFragment glossaryFragment) {
        this.animation = animationDrawable;
        this.fragment = glossaryFragment;
    }

    @Override // app.media.AudioPlayer
    public final boolean onError() {
        onCancel();
        return false;
    }

    @Override // app.media.AudioPlayer
    public final void onCompletion() {
        onCancel();
    }

    @Override // app.media.AudioPlayer
    public final void onResume() {
    }

    @Override // app.media.AudioPlayer
    public final void onDownloadStart() {
        j0_2.i();
    }

    @Override // app.media.AudioPlayer
    public final void onStart() {
    }

    @Override // app.media.AudioPlayer
    public final void onStop() {
        onCancel();
    }

    @Override // app.media.AudioPlayer
    public final void onPrepared() {
        AnimationDrawable animationDrawable = this.animation;
        // The animation may be null; then nothing starts here, but onCancel still passes null to
        // resetPhoneticStyle.
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    @Override // app.media.AudioPlayer
    public final void onCancel() {
        this.fragment.resetPhoneticStyle(this.animation);
    }
}

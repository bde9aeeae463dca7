/*
 * Drives the play-state visuals of the sentence scoring dialog from audio player callbacks, with
 * the type picking what is updated. Type 0 updates the original-audio text view and type 1 the
 * recording text view. Type 2 updates the fragment's play animation, and any other type updates
 * that animation plus the view model's playing flag. onPrepared switches the target to its playing
 * look, and onCancel returns it to idle. onError and onCompletion both go through onCancel, and
 * onStop does the same reset for every type, so a failed, finished or stopped playback ends idle
 * like a cancelled one.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.dorrinia.tantalk.R;

import app.collections.j0_2;

import app.media.AudioPlayer;

public final class SentenceScoringStateHandler implements AudioPlayer {
    /**
     * Fixed at construction; every callback switches on it to pick its target.
     */
    public final int type;
    /**
     * The dialog whose binding, view model and animation methods the callbacks use.
     */
    public final SentenceScoringDialogFragment fragment;

    public SentenceScoringStateHandler(SentenceScoringDialogFragment sentenceScoringDialogFragment, int i) {
        this.type = i;
        this.fragment = sentenceScoringDialogFragment;
    }

    @Override // app.media.AudioPlayer
    public final boolean onError() {
        // Reuses the idle reset before returning false to the player.
        onCancel();
        return false;
    }

    @Override // app.media.AudioPlayer
    public final void onCompletion() {
        onCancel();
    }

    @Override // app.media.AudioPlayer
    public final void onPrepared() {
        // Each branch here has a matching reset in onCancel and, for type 0, a copy in onStop, so
        // changing a branch's playing look means updating those resets too.
        switch (this.type) {
            case 0: {
                SentenceScoringDialogFragment sentenceScoringDialogFragment = this.fragment;
                // When getContext() returns null no color can be resolved, so the view is left
                // untouched and no animation starts.
                Context context = sentenceScoringDialogFragment.getContext();
                if (context != null) {
                    // The primary color goes to both the text and the compound drawable tint, so
                    // label and icon change together.
                    int color = ContextCompat.getColor(context, R.color.primary);
                    sentenceScoringDialogFragment.getBinding().tvPlayOriginal.setTextColor(color);
                    TextViewCompat.setCompoundDrawableTintList(sentenceScoringDialogFragment.getBinding().tvPlayOriginal, ColorStateList.valueOf(color));
                    // Index 0 of getCompoundDrawables is the left drawable; it is animated only
                    // when it is an AnimationDrawable, and any other drawable or none keeps just
                    // the new color.
                    Drawable animationDrawable = sentenceScoringDialogFragment.getBinding().tvPlayOriginal.getCompoundDrawables()[0];
                    AnimationDrawable animationDrawable2 = animationDrawable instanceof AnimationDrawable ? (AnimationDrawable) animationDrawable : null;
                    if (animationDrawable2 != null) {
                        animationDrawable2.start();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                SentenceScoringDialogFragment sentenceScoringDialogFragment = this.fragment;
                // Same steps as type 0, applied to tvPlayRecording instead of tvPlayOriginal.
                Context context = sentenceScoringDialogFragment.getContext();
                if (context != null) {
                    int color = ContextCompat.getColor(context, R.color.primary);
                    sentenceScoringDialogFragment.getBinding().tvPlayRecording.setTextColor(color);
                    TextViewCompat.setCompoundDrawableTintList(sentenceScoringDialogFragment.getBinding().tvPlayRecording, ColorStateList.valueOf(color));
                    Drawable animationDrawable = sentenceScoringDialogFragment.getBinding().tvPlayRecording.getCompoundDrawables()[0];
                    AnimationDrawable animationDrawable2 = animationDrawable instanceof AnimationDrawable ? (AnimationDrawable) animationDrawable : null;
                    if (animationDrawable2 != null) {
                        animationDrawable2.start();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2:
                // Type 2 leaves the animation to the fragment and touches neither the text colors
                // nor the view model.
                this.fragment.startPlayAnimation();
                return;
            default:
                SentenceScoringDialogFragment sentenceScoringDialogFragment2 = this.fragment;
                sentenceScoringDialogFragment2.startPlayAnimation();
                // The flag is set after the animation starts; in onCancel it is cleared before the
                // animation stops, so both paths keep the same pairing.
                sentenceScoringDialogFragment2.getViewModel().setPlaying(true);
                return;
        }
    }

    @Override // app.media.AudioPlayer
    public final void onCancel() {
        // Each case undoes exactly what the matching case of onPrepared did, so the two must
        // change together.
        switch (this.type) {
            case 0: {
                SentenceScoringDialogFragment sentenceScoringDialogFragment = this.fragment;
                Context context = sentenceScoringDialogFragment.getContext();
                if (context != null) {
                    // Switching back to on_surface undoes the primary tint set in onPrepared.
                    int color = ContextCompat.getColor(context, R.color.on_surface);
                    sentenceScoringDialogFragment.getBinding().tvPlayOriginal.setTextColor(color);
                    TextViewCompat.setCompoundDrawableTintList(sentenceScoringDialogFragment.getBinding().tvPlayOriginal, ColorStateList.valueOf(color));
                    Drawable animationDrawable = sentenceScoringDialogFragment.getBinding().tvPlayOriginal.getCompoundDrawables()[0];
                    AnimationDrawable animationDrawable2 = animationDrawable instanceof AnimationDrawable ? (AnimationDrawable) animationDrawable : null;
                    // If the left drawable is not an AnimationDrawable, only the color reset
                    // applies.
                    if (animationDrawable2 != null) {
                        // Selecting frame 0 before stopping returns the icon to its first frame;
                        // stop alone would leave it on whichever frame was showing.
                        animationDrawable2.selectDrawable(0);
                        animationDrawable2.stop();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                SentenceScoringDialogFragment sentenceScoringDialogFragment = this.fragment;
                Context context = sentenceScoringDialogFragment.getContext();
                if (context != null) {
                    // Mirrors type 0 for the recording view.
                    int color = ContextCompat.getColor(context, R.color.on_surface);
                    sentenceScoringDialogFragment.getBinding().tvPlayRecording.setTextColor(color);
                    TextViewCompat.setCompoundDrawableTintList(sentenceScoringDialogFragment.getBinding().tvPlayRecording, ColorStateList.valueOf(color));
                    Drawable animationDrawable = sentenceScoringDialogFragment.getBinding().tvPlayRecording.getCompoundDrawables()[0];
                    AnimationDrawable animationDrawable2 = animationDrawable instanceof AnimationDrawable ? (AnimationDrawable) animationDrawable : null;
                    if (animationDrawable2 != null) {
                        animationDrawable2.selectDrawable(0);
                        animationDrawable2.stop();
                        return;
                    }
                    return;
                }
                return;
            }
            case 2:
                // Only the fragment's animation is stopped; no playing flag is changed for type 2.
                this.fragment.stopPlayAnimation();
                return;
            default:
                SentenceScoringDialogFragment sentenceScoringDialogFragment2 = this.fragment;
                sentenceScoringDialogFragment2.getViewModel().setPlaying(false);
                sentenceScoringDialogFragment2.stopPlayAnimation();
                return;
        }
    }

    @Override // app.media.AudioPlayer
    public final void onDownloadStart() {
        // Does not change the visuals; it only calls j0_2.i().
        j0_2.i();
    }

    /**
     * No visual change on resume, so the look set earlier stays as it is.
     */
    @Override // app.media.AudioPlayer
    public final void onResume() {
    }

    @Override // app.media.AudioPlayer
    public final void onStart() {
        switch (this.type) {

        }
    }

    @Override // app.media.AudioPlayer
    public final void onStop() {
        switch (this.type) {
            // Type 0 repeats its own pause reset here, while every other type goes through
            // onCancel, so those types behave the same on stop and on pause.
            case 0:
                // Same null-context guard as in onCancel: without a context the reset is skipped.
                SentenceScoringDialogFragment sentenceScoringDialogFragment = this.fragment;
                Context context = sentenceScoringDialogFragment.getContext();
                if (context != null) {
                    int color = ContextCompat.getColor(context, R.color.on_surface);
                    sentenceScoringDialogFragment.getBinding().tvPlayOriginal.setTextColor(color);
                    TextViewCompat.setCompoundDrawableTintList(sentenceScoringDialogFragment.getBinding().tvPlayOriginal, ColorStateList.valueOf(color));
                    Drawable animationDrawable = sentenceScoringDialogFragment.getBinding().tvPlayOriginal.getCompoundDrawables()[0];
                    AnimationDrawable animationDrawable2 = animationDrawable instanceof AnimationDrawable ? (AnimationDrawable) animationDrawable : null;
                    if (animationDrawable2 != null) {
                        animationDrawable2.selectDrawable(0);
                        animationDrawable2.stop();
                        return;
                    }
                    return;
                }
                return;
            default:
                onCancel();
                return;
        }
    }
}

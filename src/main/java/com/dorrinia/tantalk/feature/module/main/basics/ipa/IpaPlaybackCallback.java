/*
 * Mirrors audio playback state on IpaActivity's play button. onPrepared switches it to a playing
 * look: themed surface background, primary tint on icon and text, and the icon animation running.
 * onCancel restores the idle look with the surface background and on_surface tint, and resets the
 * icon animation. onError, onCompletion and onStop all route through onCancel, so each of those
 * endings leaves the button idle. onStart and onPause change nothing.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa;

import android.content.res.ColorStateList;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dorrinia.tantalk.R;

import app.collections.j0_2;

import app.media.AudioPlayer;

public final class IpaPlaybackCallback implements AudioPlayer {
    public final IpaActivity activity;

    @Override
    public void onPause() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public boolean onError() {
        // The button is reset before false is returned to the player.
        onCancel();
        return false;
    }

    @Override
    public void onCompletion() {
        onCancel();
    }

    public IpaPlaybackCallback(IpaActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onDownloadStart() {
        // A download start leaves the button as it is and only calls j0_2.i().
        j0_2.i();
    }

    @Override
    public void onStop() {
        onCancel();
    }

    @Override
    public void onPrepared() {
        IpaActivity ipaActivity = this.activity;
        ipaActivity.getBinding().playButton.setBackgroundColor(ContextCompat.getColor(ipaActivity, R.color.surface_container_theme));
        Drawable icon = ipaActivity.getBinding().playButton.getIcon();
        // Only an AnimationDrawable icon is started; any other drawable, or a null icon, becomes
        // null and is skipped instead of being cast.
        if (!(icon instanceof AnimationDrawable)) {
            icon = null;
        }
        AnimationDrawable animationDrawable2 = (AnimationDrawable) icon;
        if (animationDrawable2 != null) {
            animationDrawable2.start();
        }
        // One ColorStateList tints both the icon and the label, so the two always match while
        // playing.
        ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.primary));
        this.activity.getBinding().playButton.setIconTint(valueOf);
        this.activity.getBinding().playButton.setTextColor(valueOf);
    }

    @Override
    public void onCancel() {
        IpaActivity ipaActivity = this.activity;
        ipaActivity.getBinding().playButton.setBackgroundColor(ContextCompat.getColor(ipaActivity, R.color.surface_container));
        Drawable icon = ipaActivity.getBinding().playButton.getIcon();
        // The same type check as onPrepared guards the stop and reset below, so a non-animated
        // icon is only recolored.
        if (!(icon instanceof AnimationDrawable)) {
            icon = null;
        }
        AnimationDrawable animationDrawable2 = (AnimationDrawable) icon;
        if (animationDrawable2 != null) {
            // Reset the animation to its first frame
            animationDrawable2.stop();
            animationDrawable2.selectDrawable(0);
        }
        ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(this.activity, R.color.on_surface));
        this.activity.getBinding().playButton.setIconTint(valueOf);
        this.activity.getBinding().playButton.setTextColor(valueOf);
    }
}

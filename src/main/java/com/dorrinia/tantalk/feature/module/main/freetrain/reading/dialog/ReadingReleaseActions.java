/*
 * Updates one of three playback controls on the fragment's binding as AudioPlayer callbacks
 * arrive, with mode choosing the control: 0 uses the first, 1 the second, and any other value the
 * third. onStart shows a loading state, onPrepared shows the theme icon, and onCancel restores the
 * default icon. onStop, onError and onCompletion all go through onCancel, so playback ending for
 * any of these reasons puts the control back to its default icon. The binding is fetched from the
 * fragment on every callback rather than held by this object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog;

import app.media.AudioPlayer;

import app.collections.j0_2;

public final class ReadingReleaseActions implements AudioPlayer {

    /**
     * Fixed at construction; values other than 0 and 1, including negatives, all select the third
     * control.
     */
    public final int mode;
    /**
     * Owner of the binding that holds the three controls; only its getBinding is used here.
     */
    public final ReadingReleaseFragment fragment;

    public ReadingReleaseActions(ReadingReleaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onStop() {
        // All three branches call onCancel, so mode only matters inside onCancel.
        switch (mode) {
            case 0:
                onCancel();
                return;
            case 1:
                onCancel();
                return;

            default:
                onCancel();
        }
    }

    @Override
    public final void onPause() {
        switch (mode) {
            case 0:

        }
    }

    @Override
    public final void onDownloadStart() {
        // Only case 0 is present and it has no body, so like onPause it changes nothing for any
        // mode.
        switch (mode) {
            case 0:

        }
    }

    private final void unusedHandlerG() {
        switch (mode) {
            case 0:

        }
    }

    private final void unusedHandlerH() {
        switch (mode) {
            case 0:

        }
    }

    private final void unusedHandlerI() {
        switch (mode) {
            case 0:

        }
    }

    private final void unusedHandlerJ() {
        switch (mode) {
            case 0:

        }
    }

    private final void unusedHandlerK() {
        switch (mode) {
            case 0:

        }
    }

    private final void unusedHandlerL() {
        switch (mode) {
            case 0:

        }
    }

    @Override
    public final boolean onError() {
        // Returns false for every mode after the control is reset.
        switch (mode) {
            case 0:
                onCancel();
                return false;
            case 1:
                onCancel();
                return false;

            default:
                onCancel();
                return false;
        }
    }

    @Override
    public final void onCompletion() {
        // Finishing playback resets the control the same way a stop or an error does.
        switch (mode) {
            case 0:
                onCancel();
                return;
            case 1:
                onCancel();
                return;

            default:
                onCancel();
        }
    }

    @Override
    public final void onStart() {
        // For example, mode 0 marks firstControl as loading, while mode 5 falls to the default and
        // marks thirdControl.
        switch (mode) {
            case 0:
                fragment.getBinding().firstControl.showLoading();
                return;
            case 1:
                fragment.getBinding().secondControl.showLoading();
                return;

            default:
                fragment.getBinding().thirdControl.showLoading();
        }
    }

    @Override
    public final void onCancel() {
        // Shared reset path for stop, error and completion, so the icon rules for those three
        // callbacks live only here.
        switch (mode) {
            case 0:
                fragment.getBinding().firstControl.showDefaultIcon();
                return;
            case 1:
                fragment.getBinding().secondControl.showDefaultIcon();
                return;

            default:
                fragment.getBinding().thirdControl.showDefaultIcon();
        }
    }

    @Override
    public final void onPrepared() {
        // Each branch calls j0_2.i() before switching its control to the theme icon.
        switch (mode) {
            case 0:
                j0_2.i();
                fragment.getBinding().firstControl.showThemeIcon();
                return;
            case 1:
                j0_2.i();
                fragment.getBinding().secondControl.showThemeIcon();
                return;

            default:
                j0_2.i();
                fragment.getBinding().thirdControl.showThemeIcon();
        }
    }
}

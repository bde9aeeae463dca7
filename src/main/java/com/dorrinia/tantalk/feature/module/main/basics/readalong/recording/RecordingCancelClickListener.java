/*
 * Handles a click in the recording dialog by stopping the countdown timer and recorder held in the
 * fragment's view model. Type 0 also detaches the recorder listener and dismisses the dialog,
 * while any other type leaves the dialog open.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.recording;

import android.view.View;

public final class RecordingCancelClickListener implements View.OnClickListener {
    public final int type;
    public final RecordingDialogFragment fragment;

    public RecordingCancelClickListener(RecordingDialogFragment recordingDialogFragment, int i) {
        this.type = i;
        this.fragment = recordingDialogFragment;
    }

    private final void cancelAndDismiss(View view) {
        RecordingDialogFragment fragment = this.fragment;
        RecordingViewModel viewModel = fragment.getViewModel();
        // The listener is cleared before the timer and recorder are stopped; the other type skips
        // this step and keeps it attached.
        viewModel.getRecorder().setListener(null);
        viewModel.getCountdownTimer().cancel();
        viewModel.getRecorder().stopRecording();
        fragment.dismiss();
    }

    private final void cancelRecording(View view) {
        RecordingViewModel viewModel = fragment.getViewModel();
        viewModel.getCountdownTimer().cancel();
        viewModel.getRecorder().stopRecording();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                cancelAndDismiss(view);
                return;
            default:
                cancelRecording(view);
                return;
        }
    }
}

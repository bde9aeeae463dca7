/*
 * Handles clicks for a reading-release fragment, chosen by kind. Kind 0 tries to publish the
 * reading recording, kind 1 sets the view model's error flag, and any other kind forwards to the
 * tab callback. Publishing reads the upload result held in the view model's dialog value. A score
 * below 60 only shows an alert that offers another read-along. A higher score launches the release
 * using the private choice.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingViewModel;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.ReleaseReadingRecording;
import com.dorrinia.tantalk.model.LoadStatus;
import com.dorrinia.tantalk.model.TextColor;
import com.dorrinia.tantalk.model.UploadReadingRecordingResult;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingTabCallbacks;

import ui.dialog.AlertDialogBuilder;

public final class ReleaseClickListener implements View.OnClickListener {
    public final int kind;
    public final ReadingReleaseFragment fragment;

    public ReleaseClickListener(ReadingReleaseFragment readingReleaseFragment, int i) {
        this.kind = i;
        this.fragment = readingReleaseFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ReadingReleaseFragment readingReleaseFragment = this.fragment;
                Object data = readingReleaseFragment.getViewModel().getDialog().getValue();
                UploadReadingRecordingResult uploadReadingRecordingResult = null;
                // Only a Success value carries a result; any other status, or null, leaves the
                // result null and the click does nothing.
                LoadStatus.Success success = data instanceof LoadStatus.Success ? (LoadStatus.Success) data : null;
                if (success != null) {
                    uploadReadingRecordingResult = (UploadReadingRecordingResult) success.getData();
                }
                if (uploadReadingRecordingResult != null) {
                    // The comparison is strict, so a score of 59.9 shows the alert and a score of
                    // exactly 60.0 releases.
                    if (uploadReadingRecordingResult.getScoreInfo().getScore() < 60.0d) {
                        FragmentActivity activity = readingReleaseFragment.getActivity();
                        // If the fragment has no activity, no alert is shown and nothing is
                        // released.
                        if (activity != null) {
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(activity);
                            alertDialogBuilder.setTitle(readingReleaseFragment.getString(R.string.label_morning_reading_release));
                            alertDialogBuilder.setMessage(readingReleaseFragment.getString(R.string.label_release_score_limit_tips));
                            // The OK button has no colour and no listener, so it adds no action of
                            // its own.
                            alertDialogBuilder.setNegativeButton(R.string.label_ok, null, null);
                            // Only the reread button gets the primary colour, and its action is
                            // ReadingReleaseObserver with kind 1.
                            alertDialogBuilder.setPositiveButton(R.string.label_reread_along, new TextColor.Resource(R.color.primary), new ReadingReleaseObserver(readingReleaseFragment, 1));
                            alertDialogBuilder.create().show();
                            break;
                        }
                    } else {
                        AmReadingViewModel viewModel = readingReleaseFragment.getViewModel();
                        // The private choice is read at click time and passed into the release.
                        boolean isChecked = readingReleaseFragment.getBinding().rbPrivate.isChecked();
                        BaseUtils.launch(viewModel, new ReleaseReadingRecording(viewModel, isChecked, null));
                        break;
                    }
                }
                break;
            case 1:
                // The click only sets the error flag to true; any reaction to it belongs to
                // whoever observes that LiveData.
                this.fragment.getViewModel().getErrorLive().setValue(Boolean.TRUE);
                break;
            default:
                AmReadingTabCallbacks amReadingTabCallbacks = this.fragment.getReadingCallback();
                // If no tab callback is set, the click is ignored.
                if (amReadingTabCallbacks != null) {
                    amReadingTabCallbacks.onTabAction();
                    break;
                }
                break;
        }
    }
}

/*
 * Handles the buttons of the spoken settings dialog. Action 0 just dismisses it. Any other action
 * reads the fragment's media source holder and, if there is one, shows a confirmation alert for
 * cleaning up spoken reading data; it then dismisses the settings dialog. The alert's confirm
 * button, drawn in the error color, runs a DispatchLambda built from the holder's activity and
 * string.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken;

import android.view.View;

import androidx.media3.exoplayer.source.i_2;

import com.blankj.utilcode.util.ColorUtils;
import com.dorrinia.tantalk.R;
import com.dorrinia.tantalk.model.TextColor;

import app.customread.DispatchLambda;

import ui.dialog.AlertDialogBuilder;

public final class SpokenSettingClickListener implements View.OnClickListener {
    public final int action;
    public final SpokenSettingDialogFragment fragment;

    public SpokenSettingClickListener(SpokenSettingDialogFragment spokenSettingDialogFragment, int action) {
        this.action = action;
        this.fragment = spokenSettingDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        SpokenSettingDialogFragment dialog = this.fragment;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            default:
                i_2 holder = dialog.getMediaSource();
                // With no holder the alert is skipped, but the settings dialog is still dismissed
                // below.
                if (holder != null) {
                    int defaultTab = SpokenActivity.DEFAULT_TAB;
                    SpokenActivity activity = (SpokenActivity) holder.b;
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    int label_clean_up_spoken_reading_data_tips = R.string.label_clean_up_spoken_reading_data_tips;
                    SpokenSettingDialogFragment fragment = (SpokenSettingDialogFragment) holder.c;
                    String string = fragment.getString(label_clean_up_spoken_reading_data_tips);
                    builder.setMessage(string);
                    // The holder's fields are cast to the activity, the settings fragment and a
                    // string, so their runtime types must match, or a ClassCastException is
                    // thrown.
                    builder.setPositiveButton(R.string.label_cleanup, new TextColor.IntColor(ColorUtils.getColor(R.color.error)), new DispatchLambda(activity, (String) holder.d, 3));
                    builder.setNegativeButton(R.string.label_cancel, null, null);
                    builder.create().show();
                }
                // Dismissal happens on both paths; when there is a holder, it comes after the
                // alert is shown.
                dialog.dismiss();
                return;
        }
    }
}

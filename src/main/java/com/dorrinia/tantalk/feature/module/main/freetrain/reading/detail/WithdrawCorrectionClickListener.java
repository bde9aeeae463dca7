/*
 * Handles the two buttons of a WithDrawCorrectionFragment, chosen by type. Type 0 only dismisses.
 * Any other type first opens a withdraw confirmation dialog on the detail activity and then
 * dismisses.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

import android.view.View;

import com.dorrinia.tantalk.R$color;
import com.dorrinia.tantalk.R$string;
import com.dorrinia.tantalk.model.Correction;
import com.dorrinia.tantalk.model.TextColor;

import ui.dialog.AlertDialogBuilder;

public final class WithdrawCorrectionClickListener implements View.OnClickListener {
    public final int type;
    public final WithDrawCorrectionFragment fragment;

    public WithdrawCorrectionClickListener(WithDrawCorrectionFragment withDrawCorrectionFragment, int i) {
        this.type = i;
        this.fragment = withDrawCorrectionFragment;
    }

    /**
     * Both branches end by dismissing the fragment.
     */
    @Override
    public final void onClick(View view) {
        WithDrawCorrectionFragment mView = this.fragment;
        switch (this.type) {
            case 0:
                mView.dismiss();
                return;
            default:
                // With no analyticsListener set, no dialog appears, but the fragment is still
                // dismissed below.
                androidx.media3.exoplayer.analytics.u_2 holder = mView.analyticsListener;
                if (holder != null) {
                    // The holder's fields are cast to the dialog's activity and, in the positive
                    // button, to the Correction and the adapter that are handed to the confirm
                    // handler.
                    AmReadingDetailActivity localAmD = (AmReadingDetailActivity) holder.b;
                    AlertDialogBuilder alertDialogBuilderBuilder = new AlertDialogBuilder(localAmD);
                    alertDialogBuilderBuilder.setMessage(localAmD.getString(R$string.label_withdraw_correction_tips));
                    alertDialogBuilderBuilder.setNegativeButton(R$string.label_cancel, null, null);
                    // Cancel has no action. The withdraw button is tinted with the error colour
                    // and runs a ReadingDetailResultHandler built from the activity, the stored
                    // values and 1.
                    alertDialogBuilderBuilder.setPositiveButton(R$string.label_withdraw, new TextColor.Resource(R$color.error), new ReadingDetailResultHandler(localAmD, (Correction) holder.d, (AmReadingCorrectionsAdapter) holder.e, holder.c, 1));
                    alertDialogBuilderBuilder.create().show();
                }
                // This runs after show(), and the dialog was built with the activity as its
                // context, not this fragment.
                mView.dismiss();
                return;
        }
    }

}

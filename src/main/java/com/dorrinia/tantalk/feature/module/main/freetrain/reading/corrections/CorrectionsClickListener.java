/*
 * Runs one of two click actions for CorrectionsActivity, chosen by the index given at
 * construction: 0 finishes the activity, and any other value opens NotificationActivity.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections;

import android.content.Intent;
import android.view.View;

import com.dorrinia.tantalk.feature.module.main.freetrain.notification.NotificationActivity;

public final class CorrectionsClickListener implements View.OnClickListener {
    public final int index;

    public final CorrectionsActivity activity;

    public CorrectionsClickListener(CorrectionsActivity correctionsActivity, int i) {
        this.index = i;
        this.activity = correctionsActivity;
    }

    @Override
    public final void onClick(View view) {
        CorrectionsActivity thisObject = activity;
        switch (this.index) {
            case 0:
                int i = CorrectionsActivity.DEFAULT_CODE;
                thisObject.finish();
                return;
            default:
                int i2 = CorrectionsActivity.DEFAULT_CODE;
                // Opens NotificationActivity with an explicit Intent only when the held activity
                // is non-null; with null the click does nothing.
                if (thisObject != null) {
                    thisObject.startActivity(new Intent(thisObject, NotificationActivity.class));
                }
                return;
        }
    }
}

/*
 * Handles clicks on IpaActivity using an action code fixed at construction. Code 0 closes the
 * screen. Any other code opens an information dialog built from the activity's current spelling
 * item.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrinia.tantalk.R;

import ui.dialog.DialogBuilder;

public final class IpaClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value, including negatives, falls through to the
     * dialog.
     */
    public final int action;
    public final IpaActivity activity;

    public IpaClickListener(IpaActivity ipaActivity, int i) {
        this.action = i;
        this.activity = ipaActivity;
    }

    @Override
    public final void onClick(View view) {
        IpaActivity ipaActivity = this.activity;
        switch (this.action) {
            case 0:
                ipaActivity.finish();
                return;
            default:
                // The title and message come from getSpellingItem() at click time, so the dialog
                // shows whatever item the activity holds when tapped, not when the listener was
                // created.
                DialogBuilder dialogBuilder = new DialogBuilder((Context) ipaActivity);
                dialogBuilder.setTitle(ipaActivity.getSpellingItem().getTitle());
                dialogBuilder.setMessage(ipaActivity.getSpellingItem().getInfo());
                ((TextView) ((View) dialogBuilder.contentView).findViewById(R.id.tv_mes)).setTextColor(ContextCompat.getColor(ipaActivity, R.color.on_surface_variant));
                // 8388611 is Gravity.START
                ((TextView) ((View) dialogBuilder.contentView).findViewById(R.id.tv_mes)).setGravity(8388611);
                // The message view's color and gravity are changed directly on contentView before
                // this size is set, so all three overrides apply to the same tv_mes view.
                dialogBuilder.setMessageTextSize(R.dimen.font_13);
                DialogBuilder.showButtonFromRes(dialogBuilder, R.string.label_got_it, null, 14);
                dialogBuilder.create().show();
                return;
        }
    }
}

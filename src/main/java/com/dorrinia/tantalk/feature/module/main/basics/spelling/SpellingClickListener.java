/*
 * Handles clicks on the spelling screen. Action 0 finishes the activity, and any other action
 * shows a tips dialog titled with the activity's info text, with its message recolored and resized
 * before it is created and shown.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spelling;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrinia.tantalk.R;

import ui.dialog.DialogBuilder;

public final class SpellingClickListener implements View.OnClickListener {
    public final int action;
    public final SpellingActivity activity;

    public SpellingClickListener(SpellingActivity spellingActivity, int action) {
        this.action = action;
        this.activity = spellingActivity;
    }

    @Override
    public final void onClick(View view) {
        SpellingActivity activity = this.activity;
        // Any action other than 0 takes the dialog branch, so each such click builds and shows a
        // new dialog.
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                DialogBuilder builder = new DialogBuilder((Context) activity);
                // The dialog title is the current value of the activity's info text, so it is the
                // title passed in the intent.
                builder.setTitle(activity.getInfoText());
                builder.setMessage(activity.getString(R.string.label_phonics_tips));
                int color = ContextCompat.getColor(activity, R.color.on_surface_variant);
                // The message color is set on the builder's content view before create() so the
                // dialog shows it. Unlike the speech explanation dialog, the alignment is left
                // unchanged.
                View contentView = (View) builder.contentView;
                ((TextView) contentView.findViewById(R.id.tv_mes)).setTextColor(color);
                builder.setMessageTextSize(R.dimen.font_13);
                DialogBuilder.showButtonFromRes(builder, R.string.label_got_it, null, 14);
                builder.create().show();
                return;
        }
    }
}

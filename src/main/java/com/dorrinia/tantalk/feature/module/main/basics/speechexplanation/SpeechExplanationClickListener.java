/*
 * Handles clicks on the speech explanation screen, with the behavior chosen by the action code
 * fixed at construction. Code 0 closes the activity. Any other code builds an explanatory dialog,
 * restyles its message view, then creates and shows it.
 */
package com.dorrinia.tantalk.feature.module.main.basics.speechexplanation;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrinia.tantalk.R;

import ui.dialog.DialogBuilder;

public final class SpeechExplanationClickListener implements View.OnClickListener {
    public final int action;
    public final SpeechExplanationActivity activity;

    public SpeechExplanationClickListener(SpeechExplanationActivity speechExplanationActivity, int action) {
        this.action = action;
        this.activity = speechExplanationActivity;
    }

    @Override
    public final void onClick(View view) {
        SpeechExplanationActivity activity = this.activity;
        // Only 0 is matched, so every other value, including negative ones, takes the dialog
        // branch and builds a new dialog on each click.
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                DialogBuilder builder = new DialogBuilder((Context) activity);
                builder.setTitle(activity.getString(R.string.label_speech_explanation));
                builder.setMessage(activity.getString(R.string.label_speech_explanation_tips));
                int color = ContextCompat.getColor(activity, R.color.on_surface_variant);
                // The message TextView is fetched from the builder's content view and recolored
                // and realigned before create(), so the shown dialog already carries these
                // changes.
                View contentView = (View) builder.contentView;
                ((TextView) contentView.findViewById(R.id.tv_mes)).setTextColor(color);
                ((TextView) contentView.findViewById(R.id.tv_mes)).setGravity(8388611);
                builder.setMessageTextSize(R.dimen.font_13);
                DialogBuilder.showButtonFromRes(builder, R.string.label_got_it, null, 14);
                builder.create().show();
                return;
        }
    }
}

/*
 * Handles a click on one ScoreInfo row, with action choosing the response. Action 0 opens the
 * reading detail screen for the row's record id and does nothing when that id is null. Every other
 * action marks the activity as having loaded data and asks the view model to play the row's input
 * text, passing a TextTintAction in mode 2.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

import android.content.Intent;
import android.view.View;

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity;
import com.dorrinia.tantalk.model.ScoreInfo;

import intents.IntentFactory;

public final class ScoreInfoClickListener implements View.OnClickListener {

    public final AmReadingActivity activity;
    public final ScoreInfo info;
    /**
     * Only 0 is tested: 0 opens the record detail, and every other value plays audio.
     */
    public final int action;

    public ScoreInfoClickListener(AmReadingActivity activity, ScoreInfo scoreInfo, int action) {
        this.action = action;
        this.activity = activity;
        this.info = scoreInfo;
    }

    @Override
    public final void onClick(View view) {
        ScoreInfo scoreInfo = this.info;
        AmReadingActivity activity = this.activity;
        switch (action) {
            case 0: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                int detailMode = AmReadingDetailActivity.DEFAULT_MODE;
                String recordId = scoreInfo.getRecordId();
                if (recordId != null) {
                    // The detail intent carries the record id. The activity is started through
                    // resultLauncher so its result comes back to this screen.
                    Intent intent = IntentFactory.newReadingDetailIntent(activity, recordId);
                    activity.resultLauncher.launch(intent);
                    return;
                }
                return;
            }
            default: {
                // This is set before playback so that ReadingTabSelectedListener skips its audio
                // teardown while the flag is true.
                activity.hasLoadedData = true;
                AmReadingViewModel readingViewModel = activity.getReadingViewModel();
                String input = scoreInfo.getInput();
                TextTintAction amReadingTextFormater = new TextTintAction(activity, 2);
                // The activity and a new TextTintAction are passed along with the text;
                // scoreInfo.getInput() is forwarded unchecked, even if it is null.
                readingViewModel.playAudio(activity, amReadingTextFormater, input);
                return;
            }
        }
    }
}

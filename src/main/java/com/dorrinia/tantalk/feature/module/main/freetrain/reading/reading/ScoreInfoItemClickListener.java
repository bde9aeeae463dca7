/*
 * Handles a list item click for one ScoreInfo fixed at construction, so the adapter and position
 * passed to onClick are ignored. Both branches do the same thing: if the record id is non-null,
 * they build the reading detail intent and launch it through the activity's resultLauncher so the
 * result returns to the reading screen. A null record id leaves the click with no effect.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity;
import com.dorrinia.tantalk.model.ScoreInfo;

import intents.IntentFactory;

public final class ScoreInfoItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final AmReadingActivity activity;
    public final ScoreInfo info;
    /**
     * Chooses a branch, but both branches behave the same, so every value gives the same result.
     */
    public final int action;

    public ScoreInfoItemClickListener(AmReadingActivity activity, ScoreInfo scoreInfo, int action) {
        this.action = action;
        this.activity = activity;
        this.info = scoreInfo;
    }

    @Override
    public final void onClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        AmReadingActivity activity = this.activity;
        ScoreInfo scoreInfo = this.info;
        switch (action) {
            case 0: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                int detailMode = AmReadingDetailActivity.DEFAULT_MODE;
                String recordId = scoreInfo.getRecordId();
                // A row without a record id has no detail screen to open, so the click ends
                // without launching anything.
                if (recordId != null) {
                    Intent intent = IntentFactory.newReadingDetailIntent(activity, recordId);
                    activity.resultLauncher.launch(intent);
                    return;
                }
                return;
            }
            default: {
                int defaultTab = AmReadingActivity.DEFAULT_TAB;
                int detailMode = AmReadingDetailActivity.DEFAULT_MODE;
                String recordId = scoreInfo.getRecordId();
                if (recordId != null) {
                    // Uses the same IntentFactory call and launcher as action 0, so any change to
                    // how the detail screen opens must be made in both branches.
                    Intent intent = IntentFactory.newReadingDetailIntent(activity, recordId);
                    activity.resultLauncher.launch(intent);
                    return;
                }
                return;
            }
        }
    }
}

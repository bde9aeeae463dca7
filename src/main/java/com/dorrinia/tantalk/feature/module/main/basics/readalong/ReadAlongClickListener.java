/*
 * Handles clicks on ReadAlongActivity using an action code. Code 0 finishes the activity. Any
 * other value launches FollowUpSettingsLoader on the activity's ReadAlongViewModel through
 * BaseUtils.launch.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong;

import android.view.View;

import com.dorrinia.tantalk.core.base.BaseUtils;

public final class ReadAlongClickListener implements View.OnClickListener {
    public final int action;
    public final ReadAlongActivity activity;

    public ReadAlongClickListener(ReadAlongActivity readAlongActivity, int i) {
        this.action = i;
        this.activity = readAlongActivity;
    }

    @Override
    public final void onClick(View view) {
        ReadAlongActivity readAlongActivity = this.activity;
        switch (this.action) {
            case 0:
                readAlongActivity.finish();
                return;
            default:
                // The cast requires the activity's view model to be a ReadAlongViewModel. The
                // lambda captures it, so the loader works on the model current at click time.
                ReadAlongViewModel viewModel = (ReadAlongViewModel) readAlongActivity.getViewModel();
                BaseUtils.launch(viewModel, (scope, continuation) -> new FollowUpSettingsLoader(viewModel).invoke(continuation));
                return;
        }
    }
}

/*
 * Handles clicks on the hang-up prompt: it runs the optional action, hides the prompt through the
 * activity, and then cancels the auto-hide task posted on the container.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall;

import android.view.View;
import android.view.ViewGroup;

import com.aliyun.auikits.aicall.AUIAICallInCallActivity;

public final class HangUpClickListener implements View.OnClickListener {
    public final InCallRunnable clickAction;
    public final AUIAICallInCallActivity activity;
    public final ViewGroup container;
    public final InCallRunnable autoHideTask;

    public HangUpClickListener(InCallRunnable clickAction, AUIAICallInCallActivity activity, ViewGroup container, InCallRunnable autoHideTask) {
        this.clickAction = clickAction;
        this.activity = activity;
        this.container = container;
        this.autoHideTask = autoHideTask;
    }

    @Override
    public final void onClick(View view) {
        InCallRunnable clickAction = this.clickAction;
        // The action may be null, in which case a click only hides the prompt.
        if (clickAction != null) {
            clickAction.run();
        }
        activity.setShowHangUp(false, null, null, null);
        // Cancel the pending auto-hide once the user has reacted.
        container.removeCallbacks(autoHideTask);
    }
}

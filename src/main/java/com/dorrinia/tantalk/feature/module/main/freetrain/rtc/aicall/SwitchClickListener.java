/*
 * Forwards a fixed on/off choice to the subtitle view when clicked: action 0 calls onSwitch(true),
 * and 1 or any other value calls onSwitch(false).
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall;

import app.aicall.SubtitleView;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final SubtitleView subtitleView;

    public SwitchClickListener(SubtitleView subtitleView, int action) {
        this.action = action;
        this.subtitleView = subtitleView;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                subtitleView.onSwitch(true);
                return;
            case 1:
                subtitleView.onSwitch(false);
                return;
            // An unknown action code is treated like 1, so a bad value switches the subtitles off
            // instead of failing.
            default:
                subtitleView.onSwitch(false);
                return;
        }
    }
}

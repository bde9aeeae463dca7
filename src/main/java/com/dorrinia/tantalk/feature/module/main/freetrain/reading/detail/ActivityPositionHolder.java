/*
 * Pairs an AmReadingDetailActivity with an int position, both fixed at construction, with the
 * activity taken as the first argument.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

public final class ActivityPositionHolder {
    public final int position;
    public final AmReadingDetailActivity activity;

    public ActivityPositionHolder(AmReadingDetailActivity amReadingDetailActivity, int i) {
        this.position = i;
        this.activity = amReadingDetailActivity;
    }
}

/*
 * Keeps an AmReadingCorrectionsAdapter together with an AmReadingDetailActivity in final fields
 * set once by the constructor.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

public final class AmReadingCorrectionsHolder {
    public final AmReadingCorrectionsAdapter adapter;
    public final AmReadingDetailActivity activity;

    public AmReadingCorrectionsHolder(AmReadingCorrectionsAdapter amReadingCorrectionsAdapter, AmReadingDetailActivity amReadingDetailActivity) {
        this.adapter = amReadingCorrectionsAdapter;
        this.activity = amReadingDetailActivity;
    }

}

/*
 * Holds a CorrectedAmReadingFragment with its CorrectedAmReadingsAdapter and passes item clicks
 * and play clicks straight to the fragment, with no checks of its own.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record;

public final class CorrectedReadingsContext {
    public final CorrectedAmReadingFragment fragment;
    public final CorrectedAmReadingsAdapter adapter;

    public CorrectedReadingsContext(CorrectedAmReadingFragment fragment, CorrectedAmReadingsAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public void onItemClick(com.dorrinia.tantalk.model.CorrectedSentence item) {
        fragment.onItemClick(item);
    }

    public void onPlayClick(int position) {
        // The adapter position is passed on unchanged.
        fragment.onPlayClick(position);
    }

}

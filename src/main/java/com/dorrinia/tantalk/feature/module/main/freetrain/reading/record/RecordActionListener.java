/*
 * Callbacks that a record row fires; each one receives the row's absolute adapter position.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record;

public interface RecordActionListener {
    void onRecordDelete(int position);

    void onRecordOpen(int position);

    void onRecordPlay(int position);

    void onRecordReplay(int position);

    void onRecordShare(int position);
}

/*
 * Maps each PlaybackState ordinal to a case number: IDLE 1, COMPLETED 2, PAUSED 3, STARTED 4,
 * LOADING 5. Any constant not listed keeps 0.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record;

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState;

public abstract class RecordStateSwitchMap {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$reading$detail$PlaybackState;

    static {
        // values() sizes the array, so each ordinal has a slot.
        int[] states = new int[PlaybackState.values().length];
        // A NoSuchFieldError for one constant is swallowed here, leaving that slot 0 while the
        // remaining stores still run.
        try {
            states[PlaybackState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[PlaybackState.COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[PlaybackState.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[PlaybackState.STARTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[PlaybackState.LOADING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$reading$detail$PlaybackState = states;
    }
}

/*
 * Builds two ordinal lookup tables. In the PlusType table only EXPERIENCE is set, to 1. In the
 * PlaybackState table LOADING is 1, STARTED 2 and PAUSED 3, while IDLE, COMPLETED and any other
 * state keep 0.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record;

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState;
import com.dorrinia.tantalk.model.PlusType;

public abstract class RecordTypeSwitchMap {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$model$PlusType;
    public static final int[] $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$reading$detail$PlaybackState;

    static {
        // Sizing from values() keeps every ordinal within the array.
        int[] plusTypes = new int[PlusType.values().length];
        // A constant missing at run time is skipped by the empty catch, and its slot stays 0.
        try {
            plusTypes[PlusType.EXPERIENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorrinia$tantalk$model$PlusType = plusTypes;
        int[] states = new int[PlaybackState.values().length];
        try {
            states[PlaybackState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[PlaybackState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            states[PlaybackState.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$reading$detail$PlaybackState = states;
    }
}

/*
 * Builds two ordinal lookup tables. The PlusType table sets only EXPERIENCE, to 1. The
 * PlaybackState table covers IDLE 1, COMPLETED 2, PAUSED 3, STARTED 4 and LOADING 5, and any
 * unlisted constant stays 0.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

import com.dorrinia.tantalk.model.PlusType;

public abstract class DetailStateSwitchMap {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$model$PlusType;
    public static final int[] $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$reading$detail$PlaybackState;

    static {
        // Each array is sized from values(), so every ordinal of its enum is in range.
        int[] plusTypes = new int[PlusType.values().length];
        // Every store sits in its own try, so a NoSuchFieldError for one constant only leaves that
        // slot 0.
        try {
            plusTypes[PlusType.EXPERIENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dorrinia$tantalk$model$PlusType = plusTypes;
        int[] states = new int[PlaybackState.values().length];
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

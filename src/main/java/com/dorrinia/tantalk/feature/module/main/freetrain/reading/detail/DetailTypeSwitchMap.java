/*
 * Builds two ordinal lookup tables. PlusType maps EXPERIENCE to 1. PlaybackState maps LOADING to
 * 1, STARTED to 2 and PAUSED to 3. IDLE, COMPLETED and anything else keep 0.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

import com.dorrinia.tantalk.model.PlusType;

public abstract class DetailTypeSwitchMap {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$model$PlusType;
    public static final int[] $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$reading$detail$PlaybackState;

    static {
        int[] plusTypes = new int[PlusType.values().length];
        // A constant missing at run time is caught here, and its slot stays at the default 0.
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

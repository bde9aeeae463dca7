/*
 * Maps each PlaybackState ordinal to a fixed case number from 1 to 5, so a switch over the enum
 * can work on stable ints. For example, PAUSED maps to 3.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation;

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.PlaybackState;

public abstract class ReadingStateSwitchMap {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$reading$detail$PlaybackState;

    static {
        // The array has one slot per enum constant, and a constant not listed below keeps the
        // value 0.
        int[] iArr = new int[PlaybackState.values().length];
        try {
            // Each store is wrapped on its own, so a NoSuchFieldError for one constant leaves only
            // that slot at 0 and does not fail class initialisation.
            iArr[PlaybackState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybackState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybackState.PAUSED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybackState.IDLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PlaybackState.COMPLETED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$reading$detail$PlaybackState = iArr;
    }
}

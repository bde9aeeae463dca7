/*
 * Maps each AICallState ordinal to a fixed case number (Listening 1, Thinking 2, Speaking 3) so a
 * switch can branch on an int, and any state not listed keeps 0.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall;

import callengine.AICallState;

// Ordinal lookup table for switches over AICallState.
public abstract class CallStateSwitchMap {
    public static final int[] $SwitchMap$callengine$AICallState;

    static {
        int[] iArr = new int[AICallState.values().length];
        // Each entry is guarded, so a constant that is absent from the enum at run time leaves its
        // slot at 0 instead of failing class initialization.
        try {
            iArr[AICallState.Listening.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AICallState.Thinking.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AICallState.Speaking.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$callengine$AICallState = iArr;
    }
}

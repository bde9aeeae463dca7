/*
 * Builds a table from ChatPhase ordinals to the numbers 1, 2 and 3 for LOADING, START and END, so
 * a switch can branch on them. Any other constant maps to 0.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail;

import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatPhase;

public abstract class ChatPhaseSwitchMap {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$chat$ChatPhase;

    static {
        int[] map = new int[ChatPhase.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError for one constant leaves the others
        // set.
        try {
            map[ChatPhase.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChatPhase.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ChatPhase.END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$chat$ChatPhase = map;
    }
}

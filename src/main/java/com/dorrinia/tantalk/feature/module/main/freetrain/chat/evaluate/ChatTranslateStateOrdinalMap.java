/*
 * Builds a table from each ChatTranslateState ordinal to a fixed case number (FAILED 1, NONE 2,
 * TRANSLATED 3, TRANSLATING 4) so callers can switch on a stable int.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate;

import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatTranslateState;

public abstract class ChatTranslateStateOrdinalMap {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$chat$ChatTranslateState;

    static {
        int[] iArr = new int[ChatTranslateState.values().length];
        // Each slot is set in its own try, so a constant absent at runtime leaves its slot at 0
        // without aborting the rest of the table.
        try {
            iArr[ChatTranslateState.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ChatTranslateState.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ChatTranslateState.TRANSLATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ChatTranslateState.TRANSLATING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$chat$ChatTranslateState = iArr;
    }
}

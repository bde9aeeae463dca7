package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate;

/**
 * Maps each EvaluateType ordinal to a fixed case number from 1 to 3, so a switch does not depend
 * on declaration order.
 */
public abstract class EvaluateTypeOrdinalMap {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$chat$evaluate$EvaluateType;

    static {
        // Sized from values(), so a constant missing from the mappings below keeps the entry 0 and
        // matches no case.
        int[] iArr = new int[EvaluateType.values().length];
        try {
            iArr[EvaluateType.GRAMMAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EvaluateType.PRONOUNCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[EvaluateType.POLISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$chat$evaluate$EvaluateType = iArr;
    }
}

/*
 * Holds ordinal-indexed int tables for PlusType and LoadingStage, filled once when the class is
 * first loaded. Each slot is written inside its own NoSuchFieldError catch. As a result, a
 * constant that is missing at run time leaves its slot at 0 and does not stop class
 * initialisation.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record;

import com.dorrinia.tantalk.feature.module.main.freetrain.chat.LoadingStage;
import com.dorrinia.tantalk.model.PlusType;

// Maps enum ordinals to the case numbers used by switch statements.
public abstract class RecordEnumSwitchMaps {
    /**
     * Only EXPERIENCE is given case 1; every other PlusType reads 0.
     */
    public static final int[] $SwitchMap$com$dorrinia$tantalk$model$PlusType;
    public static final int[] $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$chat$LoadingStage;

    static {
        int[] plusTypeMap = new int[PlusType.values().length];
        try {
            plusTypeMap[PlusType.EXPERIENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrinia$tantalk$model$PlusType = plusTypeMap;
        // START, LOADING and END map to 1, 2 and 3. For example, stageMap[LOADING.ordinal()]
        // yields 2 whatever LOADING's ordinal is.
        int[] stageMap = new int[LoadingStage.values().length];
        try {
            stageMap[LoadingStage.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[LoadingStage.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stageMap[LoadingStage.END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$chat$LoadingStage = stageMap;
    }
}

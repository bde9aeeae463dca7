/*
 * Builds a table indexed by FunctionalLabInfoStatus ordinal in which only NORMAL maps to 1 and
 * every other status reads 0, so a switch on it can only tell NORMAL apart from the rest.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs;

import com.dorrinia.tantalk.model.FunctionalLabInfoStatus;

/**
 * Maps {@link FunctionalLabInfoStatus} constants to switch case indices.
 */
public abstract class FunctionalLabStatusNormalSwitchMap {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$model$FunctionalLabInfoStatus;

    static {
        int[] ordinals = new int[FunctionalLabInfoStatus.values().length];
        try {
            ordinals[FunctionalLabInfoStatus.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrinia$tantalk$model$FunctionalLabInfoStatus = ordinals;
    }
}

/*
 * Builds a table indexed by FunctionalLabInfoStatus ordinal with NORMAL 1, DOING 2, PENDING 3 and
 * 0 for any other status, so it separates three statuses where the NORMAL-only map separates one.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs;

import com.dorrinia.tantalk.model.FunctionalLabInfoStatus;

/**
 * Maps {@link FunctionalLabInfoStatus} constants to switch case indices.
 */
public abstract class FunctionalLabStatusSwitchMap {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$model$FunctionalLabInfoStatus;

    static {
        int[] ordinals = new int[FunctionalLabInfoStatus.values().length];
        // Each assignment has its own guard, so a NoSuchFieldError on one constant leaves only
        // that slot at 0 while the others are still filled.
        try {
            ordinals[FunctionalLabInfoStatus.NORMAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FunctionalLabInfoStatus.DOING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FunctionalLabInfoStatus.PENDING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrinia$tantalk$model$FunctionalLabInfoStatus = ordinals;
    }
}

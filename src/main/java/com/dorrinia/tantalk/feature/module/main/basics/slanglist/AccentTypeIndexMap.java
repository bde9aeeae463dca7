/*
 * Maps each AccentType ordinal to a small case number, uk to 1 and us to 2, with 0 for any other
 * constant.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slanglist;

import com.dorrinia.tantalk.model.AccentType;

public abstract class AccentTypeIndexMap {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$model$AccentType;

    static {
        int[] is = new int[AccentType.values().length];
        try {
            // A constant missing from the loaded AccentType class throws NoSuchFieldError, which
            // is swallowed so that entry stays 0.
            is[AccentType.uk.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AccentType.us.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrinia$tantalk$model$AccentType = is;
    }
}

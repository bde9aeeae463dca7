/*
 * Builds a lookup once, when the class loads, from each ShowType ordinal to a case number from 1
 * to 4.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear;

import com.dorrinia.tantalk.model.ShowType;

// Maps each ShowType ordinal to its case index in a switch.
public abstract class ShowTypeCaseMappings {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$model$ShowType;

    static {
        // The array is sized by the enum's constant count, and any constant not set below keeps 0.
        int[] is = new int[ShowType.values().length];
        // A missing constant throws NoSuchFieldError, which is caught, so its slot stays 0 and the
        // remaining slots are still filled.
        try {
            is[ShowType.ShowTranslation.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShowType.HideTranslation.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShowType.ClickShowOriginal.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShowType.ClickShowTranslation.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrinia$tantalk$model$ShowType = is;
    }
}

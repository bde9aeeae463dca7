/*
 * Builds a table, indexed by EditMode ordinal, that turns each mode into a case number: Content 1,
 * Order 2, Delete 3, with 0 for any ordinal not set.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit;

/**
 * Maps {@link EditMode} constants to switch case indices.
 */
public abstract class EditActionAltSwitchMap {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$customread$list$edit$EditMode;

    static {
        int[] ordinals = new int[EditMode.values().length];
        // A NoSuchFieldError, thrown if the running enum lacks this constant, is ignored so the
        // class still initializes and that slot stays 0.
        try {
            ordinals[EditMode.Content.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EditMode.Order.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EditMode.Delete.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$customread$list$edit$EditMode = ordinals;
    }
}

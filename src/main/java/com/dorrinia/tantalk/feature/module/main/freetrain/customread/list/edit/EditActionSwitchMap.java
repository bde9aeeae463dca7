/*
 * Builds the same kind of table as the alternate map but numbers the modes Order 1, Delete 2,
 * Content 3, so a switch on its values must use this class's numbering.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit;

/**
 * Maps {@link EditMode} constants to switch case indices.
 */
public abstract class EditActionSwitchMap {
    public static final int[] $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$customread$list$edit$EditMode;

    static {
        // Sized by values().length, so every ordinal has a slot and any mode left unset reads 0.
        int[] ordinals = new int[EditMode.values().length];
        try {
            ordinals[EditMode.Order.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EditMode.Delete.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[EditMode.Content.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dorrinia$tantalk$feature$module$main$freetrain$customread$list$edit$EditMode = ordinals;
    }
}

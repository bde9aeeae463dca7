/*
 * Value holder for the settings list and whether the screen is in edit mode. Two states are equal
 * when they hold equal items in the same order and the same flag.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import com.dorrinia.tantalk.model.scene.CustomConversationSetting;

public final class UiState {
    public UiState(ArrayList<CustomConversationSetting> items, boolean isEditMode) {
        this.items = items;
        this.isEditMode = isEditMode;
    }

    @NotNull public final ArrayList<CustomConversationSetting> items;


    public final boolean isEditMode;

    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof UiState) {
                UiState other = (UiState) o;
                if (this.items.equals(other.items) && this.isEditMode == other.isEditMode) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @NotNull 
    public String toString() {
        return new StringBuilder("UiState(items=").append(this.items).append(", isEditMode=").append(this.isEditMode).append(')').toString();
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, and an empty list hashes to 1.
        // An empty editing state therefore gives 31 + 1231 = 1262.
        return this.items.hashCode() * 31 + Boolean.hashCode(this.isEditMode);
    }
}

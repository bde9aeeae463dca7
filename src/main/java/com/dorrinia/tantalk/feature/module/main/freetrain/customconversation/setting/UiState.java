package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Screen state: the rows to show and whether the screen is in edit mode.
 */
public final class UiState {
    public UiState(ArrayList data, boolean isEditMode) {
        this.data = data;
        this.isEditMode = isEditMode;
    }

    @NotNull public final ArrayList data;


    public final boolean isEditMode;

    /**
     * Two states are equal when their lists are equal element by element and the mode flags match.
     */
    public boolean equals(@Nullable Object o) {
        if (this != o) {
            if (o instanceof UiState) {
                UiState other = (UiState) o;
                if (this.data.equals(other.data) && this.isEditMode == other.isEditMode) {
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
        return android.support.v4.media.g.s(new StringBuilder("UiState(data=").append(this.data).append(", isEditMode="), this.isEditMode, ')');
    }

    public int hashCode() {
        // Hash combines list and flag with 31, matching the fields used by equals.
        return this.data.hashCode() * 31 + Boolean.hashCode(this.isEditMode);
    }
}

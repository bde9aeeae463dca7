/*
 * Value object for the look of a card-like span: background and stroke colors, stroke width,
 * corner radius and vertical padding. equals and hashCode both use all five fields, so equal
 * styles share a hash.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardSpanStyle {
    public final int strokeColor;
    public final float strokeWidth;
    public final float cornerRadius;
    public final float paddingV;

    public CardSpanStyle(int backgroundColor, int strokeColor, float strokeWidth, float cornerRadius, float paddingV) {
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
        this.paddingV = paddingV;
    }

    @NotNull
    public String toString() {
        return "CardSpanStyle(backgroundColor=" + this.backgroundColor + ", strokeColor=" + this.strokeColor + ", strokeWidth=" + this.strokeWidth + ", cornerRadius=" + this.cornerRadius + ", paddingV=" + this.paddingV + ')';
    }

    public int hashCode() {
        int result = Integer.hashCode(this.backgroundColor);
        // With backgroundColor 1 and every other field 0, the steps give 961, then 29791, then
        // 923521.
        result = (result * 31 + Integer.hashCode(this.strokeColor)) * 31 + Float.hashCode(this.strokeWidth);
        result = result * 31 + Float.hashCode(this.cornerRadius);
        return result * 31 + Float.hashCode(this.paddingV);
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CardSpanStyle)) {
            return false;
        } else {
            CardSpanStyle other = (CardSpanStyle)o;
            if (this.backgroundColor != other.backgroundColor) {
                return false;
            } else if (this.strokeColor != other.strokeColor) {
                return false;
            } else if (Float.compare(this.strokeWidth, other.strokeWidth) != 0) {
                return false;
            } else if (Float.compare(this.cornerRadius, other.cornerRadius) != 0) {
                return false;
            } else {
                return Float.compare(this.paddingV, other.paddingV) == 0;
            }
        }
    }

    /**
     * Declared after the methods but set first in the constructor, like the other four fields.
     */
    public final int backgroundColor;
}

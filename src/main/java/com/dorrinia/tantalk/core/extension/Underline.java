/*
 * Value type pairing an underline color with a stroke thickness, with equality and hashing based
 * on both fields.
 */
package com.dorrinia.tantalk.core.extension;

/**
 * Underline style with a color and a stroke thickness.
 */
public final class Underline{

    public final int color;
    public final float thickness;

    public Underline(int color, float thickness) {
        this.color = color;
        this.thickness = thickness;
    }

    @Override
    public String toString() {
        return "Underline(" +
                "color=" +
                color +
                ", " +
                "thickness=" +
                thickness +
                ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Underline)) return false;
        Underline that = (Underline) other;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode in hashCode.
        return color == that.color &&
                Float.compare(thickness, that.thickness) == 0;
    }

    @Override
    public int hashCode() {
        // Hash is color * 31 + Float.hashCode(thickness); for example, color 1 with thickness 0.0f
        // gives 31.
        return Float.hashCode(thickness) + 
                Integer.hashCode(color) * 31;
    }
}

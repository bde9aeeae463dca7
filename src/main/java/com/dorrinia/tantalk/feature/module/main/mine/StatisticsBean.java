/*
 * Immutable holder of four int values whose equals, hashCode and toString all use the four fields,
 * so two beans with the same numbers compare equal and hash alike.
 */
package com.dorrinia.tantalk.feature.module.main.mine;

public final class StatisticsBean {
    public final int icon;
    public final int title;
    public final int unit;
    public final int value;


    /**
     * Argument order is icon, title, value, unit, unlike the field order; swapping value and unit
     * still compiles.
     */
    public StatisticsBean(int icon, int title, int value, int unit) {
        this.icon = icon;
        this.title = title;
        this.value = value;
        this.unit = unit;
    }

    public final int hashCode() {
        // Example: icon 1, title 2, value 3, unit 4 gives ((1*31+2)*31+3)*31+4 = 31810; large
        // values wrap in int arithmetic.
        return ((Integer.hashCode(this.icon) * 31 + Integer.hashCode(this.title)) * 31 + Integer.hashCode(this.value)) * 31 + Integer.hashCode(this.unit);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StatisticsBean(icon=");
        sb.append(this.icon);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(')');
        return sb.toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also returns false for null.
        if (!(obj instanceof StatisticsBean)) {
            return false;
        }
        StatisticsBean other = (StatisticsBean) obj;
        return this.icon == other.icon && this.title == other.title && this.value == other.value && this.unit == other.unit;
    }
}

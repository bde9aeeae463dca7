/*
 * Static int ids for two transition resources; no instances can be made.
 */
package com.dorrinia.tantalk;

public final class R$transition {
    public static int slide_bottom = 2132213778;
    public static int slide_top = 2132213779;

    private R$transition() {
    }
}

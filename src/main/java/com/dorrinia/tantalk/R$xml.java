/*
 * Static int ids for five XML resources; the private constructor stops other classes from creating
 * an instance.
 */
package com.dorrinia.tantalk;

public final class R$xml {
    public static int backup_rules = 2132279296;
    public static int data_extraction_rules = 2132279297;
    public static int preferences_account = 2132279298;
    public static int preferences_debug = 2132279299;
    public static int provider_paths = 2132279300;

    private R$xml() {
    }
}

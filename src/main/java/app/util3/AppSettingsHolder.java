/*
 * Holds one shared AdapterCallback, built with argument 26 and its target set to null.
 */
package app.util3;

import app.dispatch.AdapterCallback;

public abstract class AppSettingsHolder {

    public static final AdapterCallback DEFAULT_SETTINGS;

    static {
        DEFAULT_SETTINGS = new AdapterCallback(26);
        DEFAULT_SETTINGS.target = null;
    }

}

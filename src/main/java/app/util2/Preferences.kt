/*
 * Each factory returns a provider that, once an AppSettings property delegates to it, builds a
 * PreferenceProperty bound to that settings' prefs. Reads fall back to the default, and the
 * trailing number is the kind tag.
 */
package app.util2

import app.preference.PreferenceProperty
import app.settings.AppSettings
import kotlin.properties.PropertyDelegateProvider

/** MMKV-backed property delegates of AppSettings, keyed by the property's name. */
fun stringPref(defaultValue: String = "") =
    PropertyDelegateProvider<AppSettings, PreferenceProperty<String>> { settings, _ ->
        PreferenceProperty({ key -> settings.prefs.decodeString(key, defaultValue) ?: defaultValue },
            { key, value -> settings.prefs.encode(key, value) }, 0)
    }

/**
 * Kind 1: decodeBool returns a primitive that already carries the default, so no null fallback is
 * needed.
 */
fun booleanPref(defaultValue: Boolean = false) =
    PropertyDelegateProvider<AppSettings, PreferenceProperty<Boolean>> { settings, _ ->
        PreferenceProperty({ key -> settings.prefs.decodeBool(key, defaultValue) },
            { key, value -> settings.prefs.encode(key, value) }, 1)
    }

/**
 * Kind 2: decodeLong falls back to the default as well.
 */
fun longPref(defaultValue: Long = 0L) =
    PropertyDelegateProvider<AppSettings, PreferenceProperty<Long>> { settings, _ ->
        PreferenceProperty({ key -> settings.prefs.decodeLong(key, defaultValue) },
            { key, value -> settings.prefs.encode(key, value) }, 2)
    }

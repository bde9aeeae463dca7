// First-commit text of DebugAccountFragment.kt that the build no longer uses, moved here verbatim
// and kept out of the build: the password field's listener that only checked the type, so what was
// typed never reached AppSettings.universalPassword (a_2 kind 22 does that now). Line numbers are
// the first commit's.

// from line 36
            // Only String values are accepted and persisted; any other type is rejected.
            onPreferenceChangeListener =
                Preference.OnPreferenceChangeListener { _, newValue -> newValue is String }

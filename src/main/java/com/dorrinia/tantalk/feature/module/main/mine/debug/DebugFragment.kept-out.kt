// First-commit text of DebugFragment.kt that the build no longer uses, moved here verbatim and
// kept out of the build: the switch's listener that only checked the type, so the switch never
// reached AppSettings.isDebugAlwaysOn (a_2 does that now). Line numbers are the first commit's.

// from line 44
            // Only Boolean values are persisted; other types are refused.
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, newValue ->
                newValue is Boolean
            }

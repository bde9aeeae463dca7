package holder

import android.app.Activity

/** Holds the activity a web view client works for. */
class ActivityHolder(val target: Activity)

/*
 * Ties an Activity and a title to the dialog and the main-looper TaggedHandler that ActivityUiTask
 * uses to show and dismiss it.
 */
package pay.web;

import app.aicall.TaggedHandler;

import android.app.Activity;
import android.os.Looper;

public final class ActivityRef {
    public final Activity activity;
    public SelectionCallback dialog;
    public final TaggedHandler handler = new TaggedHandler(this, Looper.getMainLooper(), 8);
    public final String title;

    public ActivityRef(Activity activity, String str) {
        this.activity = activity;
        this.title = str;
    }
}

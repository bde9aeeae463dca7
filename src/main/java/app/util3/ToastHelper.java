package app.util3;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;



public abstract class ToastHelper {
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * This uses the system display metrics rather than a context's, and it truncates, so 8dp at
     * density 2.75 gives 22px.
     */
    public static int dpToPx(float dip) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip,
                Resources.getSystem().getDisplayMetrics()
        );
    }

    /**
     * msg is a string resource id. A time of 1 shows a long toast, and any other value shows a
     * short one.
     */
    public static void show(Context context,int msg,int time ) {
        // StyleableToast, the styled toast library whose internals were inlined here, is not
        // served: a plain centred toast shows the same text for the same time.
        Toast toast = Toast.makeText(context, context.getString(msg), time == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

/*
 * Runnable that shows or dismisses the SelectionCallback dialog held by an ActivityRef, chosen by
 * its kind. Showing puts message 1 on the ref's handler ten seconds out, and dismissing removes
 * it, so that message is only pending while the dialog is up.
 */
package pay.web;

import android.app.Dialog;

import app.collections.j0_2;

public final class ActivityUiTask implements Runnable {
    public final int kind;
    public final ActivityRef owner;

    public ActivityUiTask(ActivityRef activityRef, int i) {
        this.kind = i;
        this.owner = activityRef;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // 0 shows the dialog, anything else dismisses it
            case 0:
                ActivityRef activityRef = this.owner;
                // The dialog is built once per ActivityRef and then reused; it is made
                // non-cancelable so the back key and outside taps do not close it.
                if (activityRef.dialog == null) {
                    activityRef.dialog = new SelectionCallback(activityRef, activityRef.activity);
                    activityRef.dialog.setCancelable(false);
                }
                try {
                    if (!activityRef.dialog.isShowing()) {
                        activityRef.dialog.show();
                        activityRef.handler.sendEmptyMessageDelayed(1, 10000L);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    j0_2.a(e);
                    return;
                }
            default:
                ActivityRef activityRef2 = this.owner;
                Dialog dialog = activityRef2.dialog;
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                try {
                    activityRef2.handler.removeMessages(1);
                    activityRef2.dialog.dismiss();
                    return;
                } catch (Exception e2) {
                    j0_2.a(e2);
                    return;
                }
        }
    }
}

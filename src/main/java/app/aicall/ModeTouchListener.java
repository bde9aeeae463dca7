/*
 * Handles touches for the target given at construction, whose type depends on mode: mode 0 expects
 * a SubtitleView and any other mode expects a PressHandler, so a mismatched target makes the cast
 * throw.
 */
package app.aicall;

import android.view.MotionEvent;
import android.view.View;

import widget.PressHandler;

public final class ModeTouchListener implements View.OnTouchListener {

    public final int mode;
    public final Object target;

    public ModeTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                // In mode 0, full screen is hidden when the finger lifts, not when it goes down.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    SubtitleView.setFullScreenVisibleFor((SubtitleView) target, false);
                }
                break;

            default:
                // Other modes fire onPressed as soon as the finger goes down.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((PressHandler) target).onPressed();
                }
                break;
        }

        // Returning false leaves the event unconsumed, so the view's own click and press handling
        // still runs.
        return false;
    }
}

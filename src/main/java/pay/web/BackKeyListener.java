/*
 * Dialog key listener that consumes back key events (code 4, KEYCODE_BACK), both down and up, and
 * lets every other key through.
 */
package pay.web;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return i == 4;
    }
}

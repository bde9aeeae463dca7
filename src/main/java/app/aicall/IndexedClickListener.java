/*
 * Routes a click to one of two handlers chosen by the code fixed at construction: 0 calls
 * onPrimaryClick and 1 calls onSecondaryClick.
 */
package app.aicall;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {

    public final int code;

    public IndexedClickListener(int code) {
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        // Any code other than 0 or 1 matches no case, so the click does nothing.
        switch (code) {
            case 0:
                onPrimaryClick(v);
                break;

            case 1:
                onSecondaryClick(v);
                break;
        }
    }

    private void onPrimaryClick(View v) {}

    private void onSecondaryClick(View v) {}
}

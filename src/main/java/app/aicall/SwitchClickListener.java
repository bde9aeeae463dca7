/*
 * Sets the owning SubtitleView's full-screen state on click: mode 0 shows it, mode 1 hides it, and
 * any other mode also hides it.
 */
package app.aicall;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {

    public final SubtitleView owner;
    public final int mode;

    public SwitchClickListener(SubtitleView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                SubtitleView.setFullScreenVisibleFor(owner, true);
                break;

            case 1:
                SubtitleView.setFullScreenVisibleFor(owner, false);
                break;

            // Unknown modes fall back to hiding, so only mode 0 ever opens full screen.
            default:
                SubtitleView.setFullScreenVisibleFor(owner, false);
                break;
        }
    }
}

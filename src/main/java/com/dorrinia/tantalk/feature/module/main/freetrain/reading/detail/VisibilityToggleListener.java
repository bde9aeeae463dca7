/*
 * Click handler for the two choices of a VisibilityFragment, selected by type: type 0 requests
 * visibility true and any other type requests false. When the request differs from
 * getInitialVisibility, the fragment's updateVisibility is called. When it matches, the host
 * activity's ViewPagerFragment moves to the next page.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

import android.view.View;

import com.dorrinia.tantalk.core.widget.ViewPagerFragment;

public final class VisibilityToggleListener implements View.OnClickListener {
    public final int type;
    public final VisibilityFragment fragment;

    public VisibilityToggleListener(VisibilityFragment visibilityFragment, int i) {
        this.type = i;
        this.fragment = visibilityFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                VisibilityFragment fragment = this.fragment;
                // Choosing the visibility that is already set just moves on to the next page
                if (fragment.getInitialVisibility()) {
                    // Nothing happens if the fragment has no host or the host activity has no
                    // pager yet.
                    ActivityPositionHolder holder = fragment.getHost();
                    if (holder != null) {
                        ViewPagerFragment pager = holder.activity.viewPagerFragment;
                        if (pager != null) {
                            pager.nextPage();
                        }
                    }
                } else {
                    fragment.updateVisibility(true);
                }
                return;
            }
            // This mirrors type 0: an initial value of false advances the pager, and otherwise the
            // fragment is switched to false.
            default: {
                VisibilityFragment fragment = this.fragment;
                if (!fragment.getInitialVisibility()) {
                    ActivityPositionHolder holder = fragment.getHost();
                    if (holder != null) {
                        ViewPagerFragment pager = holder.activity.viewPagerFragment;
                        if (pager != null) {
                            pager.nextPage();
                        }
                    }
                } else {
                    fragment.updateVisibility(false);
                }
                return;
            }
        }
    }

}

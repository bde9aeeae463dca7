/*
 * Forwards a click on a section's more view to the SectionAdapter's listener as onSectionClick,
 * together with the section the listener was built for. Kind 0 and every other kind run the same
 * code. While the adapter has no listener, the click is dropped.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain;

import android.view.View;

import com.dorrinia.tantalk.model.SectionType;

import app.dispatch.AdapterCallback;

public final class SectionClickListener implements View.OnClickListener {
    public final int $kind;
    public final SectionAdapter adapter;
    /**
     * Captured at bind time, so a click reports the section the row held when it was last bound.
     */
    public final SectionType type;

    public SectionClickListener(SectionAdapter sectionAdapter, SectionType sectionType, int i) {
        this.$kind = i;
        this.adapter = sectionAdapter;
        this.type = sectionType;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$kind) {
            case 0:
                AdapterCallback adapterCallback = this.adapter.getListener();
                if (adapterCallback != null) {
                    adapterCallback.onSectionClick(this.type);
                    return;
                }
                return;
            default:
                AdapterCallback adapterCallback2 = this.adapter.getListener();
                if (adapterCallback2 != null) {
                    adapterCallback2.onSectionClick(this.type);
                    return;
                }
                return;
        }
    }
}

/*
 * Keeps the glossary activity's view pager in step with tab selection. When a selected tab's
 * position differs from the pager's current item, it posts a DispatchTaskRunnable carrying the
 * activity and that tab to the pager's queue. Reselection, unselection and a null tab are ignored.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary;

import com.google.android.material.tabs.TabLayout;

public final class GlossaryTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final GlossaryActivity activity;

    public GlossaryTabSelectedListener(GlossaryActivity glossaryActivity) {
        this.activity = glossaryActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            GlossaryActivity glossaryActivity = this.activity;
            // Skips the post when the pager already shows the selected position, for example tab 2
            // while the current item is 2.
            if (glossaryActivity.getBinding().viewPager.getCurrentItem() != tab.getPosition()) {
                // Posting runs the runnable later on the pager's message queue, after the current
                // selection callback returns.
                glossaryActivity.getBinding().viewPager.post(new androidx.constraintlayout.motion.widget.DispatchTaskRunnable(glossaryActivity, tab, 19));
            }
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}

/*
 * Bundles state for one AUIAICallEntranceActivity; the activity and items list are fixed at
 * construction, the rest stays assignable.
 */
package com.aliyun.auikits.aicall;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.LinkedList;

import aiagent.AgentType;

public final class EntranceTabState {
    public final AUIAICallEntranceActivity activity;
    public AgentType callMode;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public final LinkedList items;

    /**
     * Starts in VoiceAgent mode, items empty, both views null until assigned.
     */
    public EntranceTabState(AUIAICallEntranceActivity activity) {
        this.activity = activity;
        this.callMode = AgentType.VoiceAgent;
        this.tabLayout = null;
        this.viewPager = null;
        this.items = new LinkedList<>();
    }
}

package com.dorrinia.tantalk.feature.module.main.basics.slanglist;

/**
 * Gives the list adapter's flip callback a way to reach the activity.
 */
public final class SlangListActivityHolder {
    public final SlangListActivity activity;

    public SlangListActivityHolder(SlangListActivity slangListActivity) {
        this.activity = slangListActivity;
    }
}

/*
 * Pairs a read detail adapter with its activity. CustomReadDetailAction stores one on each adapter
 * it builds, pointing back at both.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail;

public final class AdapterActivityPair {
    public final CustomReadDetailAdapter adapter;
    public final CustomReadDetailActivity activity;

    public AdapterActivityPair(CustomReadDetailAdapter adapter, CustomReadDetailActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }
}

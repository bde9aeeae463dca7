/*
 * Holds a spoken fragment and its adapter as one pair, both fixed at construction.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken;

public final class SpokenFragmentAdapterPair {

    public final SpokenAdapter adapter;

    public final SpokenFragment fragment;

    public SpokenFragmentAdapterPair(SpokenFragment spokenFragment, SpokenAdapter spokenAdapter) {
        this.fragment = spokenFragment;
        this.adapter = spokenAdapter;
    }
}

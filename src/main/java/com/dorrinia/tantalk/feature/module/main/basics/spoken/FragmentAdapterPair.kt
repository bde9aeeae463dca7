package com.dorrinia.tantalk.feature.module.main.basics.spoken

/** Ties a spoken fragment to its adapter for the row click listeners. */
class FragmentAdapterPair(val fragment: SpokenFragment, val adapter: SpokenAdapter)

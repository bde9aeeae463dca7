package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

/** Retry of the explore list's failed page: loads it again. */
class LoadMoreRetryListener(private val fragment: ExploreMrrsFragment) : () -> Unit {
    override fun invoke() = fragment.loadNextPage()
}

/** The explore list's end was reached: loads the next page. */
class LoadMoreEndListener(private val fragment: ExploreMrrsFragment) : () -> Unit {
    override fun invoke() = fragment.loadNextPage()
}

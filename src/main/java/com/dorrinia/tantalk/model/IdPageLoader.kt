/*
 * Loads pages one call at a time through a caller-supplied loader and appends each successful page
 * to the shared data. A page shorter than the page size marks the end. Ids the caller registers
 * after each load are passed to later loads until reset.
 */
package com.dorrinia.tantalk.model

class IdPageLoader<T>(pageSize: Int = 20) : PageLoader<T>(pageSize) {
    override var isLastPage = false

    override var isFirstPage = true

    private val ids = mutableListOf<String>()

    suspend fun loadNextPage(
        onStart: suspend () -> Unit = {},
        load: suspend (
            firstPage: Boolean,
            ids: List<String>,
            pageSize: Int
        ) -> List<T>,
        onEnd: suspend (result: Result<List<T>>, addLoadedIds: (List<String>) -> Unit) -> Unit
    ) {
        if (isLastPage) return

        if (isFirstPage) onStart()

        val result = runCatching {
            load(isFirstPage, ids, pageSize)
        }
        result.onSuccess {
            // For example, with a page size of 20, a page of 7 ends paging. A full page of 20
            // needs one more load, which may come back empty.
            if (it.size < pageSize) {
                isLastPage = true
            }
            mPagingData = it
            mData.addAll(it)
        }

        // The callback lets the caller register ids of the loaded items for the next request
        onEnd(result) { ids.addAll(it) }

        // This is cleared even after a failed first load, so a retry does not call onStart again.
        if (isFirstPage) isFirstPage = false
    }

    override fun reset() {
        super.reset()
        ids.clear()
    }
}

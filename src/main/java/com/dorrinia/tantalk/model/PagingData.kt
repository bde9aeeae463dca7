/*
 * Collects every item loaded so far with the reported total; isLoadEnd is true once the count
 * reaches the total, e.g. 40 of 40.
 */
package com.dorrinia.tantalk.model

data class PagingData<T>(
    var allItems: List<T>,
    var total: Int,
    var pagingInfo: PagingInfo<T>
) {

    fun isLoadEnd(): Boolean {
        return allItems.size >= total
    }
}

/*
 * Holds one response's items and total; isLoadEnd checks only this list, e.g. 20 items with total
 * 20 gives true.
 */
package com.dorrinia.tantalk.model

class PagingResult<T>(
    var data: List<T>,
    var total: Int
) {

    fun isLoadEnd(): Boolean {
        return data.size >= total
    }
}

/*
 * Tracks a raw offset moved in steps of limit, while subOffset moves it back by a single item.
 */
package com.dorrinia.tantalk.model

data class PagingHelper(
    var offset: Int = 0,
    val limit: Int = DEFAULT_LIMIT,
) {

    /**
     * 是否为第一页
     */
    val isFirstPage: Boolean
        get() = offset <= limit


    /**
     * 获取下一页的 [offset] 并将 [offset] 向前推移一个 [limit]
     */
    fun nextPage(): Int {
        // From offset 0 with limit 20, this returns 0 and leaves 20, where isFirstPage is still
        // true.
        val currentPage = offset
        offset += limit
        return currentPage
    }

    /**
     * 退回上一页
     */
    fun previousPage() {
        if (offset == 0) return
        offset -= limit
    }

    /**
     * 将 [offset] 重置为初始值
     */
    fun reset() {
        offset = 0
    }

    fun subOffset() {
        offset -= 1
    }

    companion object {
        const val DEFAULT_LIMIT = 20
    }
}

/*
 * Pages by item offset: each loadNextPage call hands the running offset and pageSize to load,
 * appends the returned items and advances the offset by their count.
 */
package com.dorrinia.tantalk.model

/**
 * 基于数字的页码加载器
 */
class NumberPageLoader<T> constructor(pageSize: Int = DEFAULT_LIMIT) : PageLoader<T>(pageSize) {

    // 是否为最后一页
    override var isLastPage: Boolean = false

    // 页码偏移量
    private var mPageOffset: Int = 0

    // 是否为第一页
    override var isFirstPage: Boolean = true

    /**
     * 读取下一页
     *
     * @param onStart 开始加载下一页回调的方法
     * @param load 分页加载数据方法
     * @param onEnd 分页加载数据后回调的方法
     */
    suspend fun loadNextPage(
        onStart: suspend () -> Unit = {},
        load: suspend (Int, Int) -> List<T>,
        onEnd: suspend (Result<List<T>>) -> Unit = {}
    ) {
        if (isLastPage) return
        if (isFirstPage) {
            onStart()
        }
        // A thrown failure is captured, leaving offset and data unchanged, and still reaches
        // onEnd.
        val result = runCatching {
            load(mPageOffset, pageSize)
        }
        if (result.isSuccess) {
            val data = result.getOrThrow()
            // With pageSize 20, seven items end paging, while exactly 20 lets one more call run.
            if (data.size < pageSize) {
                isLastPage = true
            }
            // 更新数据偏移量
            mPageOffset += data.size

            mPagingData = data
            mData.addAll(data)
        }
        onEnd(result)
        // Cleared even after a failure, so onStart runs only on the very first call.
        if (isFirstPage) {
            isFirstPage = false
        }
    }

    override fun reset() {
        super.reset()
        mPageOffset = 0
    }
}

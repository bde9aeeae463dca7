/*
 * Holds shared paging state for subclasses: the accumulated item list, the latest page alone, and
 * first/last flags that subclasses update, with data returning a copy of the accumulated list.
 */
package com.dorrinia.tantalk.model

import androidx.annotation.CallSuper

/**
 * 数据分页加载器
 * 全局管理数据结果列表，通过提供外部方法进行相应的请求，请求完毕后会在内部进行结果的解析和保存工作
 */
open class PageLoader<T> constructor(var pageSize: Int = DEFAULT_LIMIT) {

    // 是否为最后一页
    open var isLastPage: Boolean = false

    // 是否为第一页
    open var isFirstPage: Boolean = true

    // 数据的集合
    val mData: MutableList<T> = mutableListOf()
    val data: List<T>
        get() = mData.toList()

    // 分页加载的数据
    // 每次只保存最近一次的分页数据
    var mPagingData: List<T> = emptyList()
    val pagingData: List<T>
        get() = mPagingData

    /**
     * 是否为空
     */
    fun isEmpty(): Boolean {
        return mData.isEmpty()
    }

    /**
     * 是否还有更多
     */
    fun hasMore(): Boolean {
        return !isLastPage
    }

    /**
     * 重置分页状态
     */
    @CallSuper
    open fun reset() {
        // Overrides must call this, as NumberPageLoader does, so items, the latest page and both
        // flags return to their start state.
        mData.clear()
        mPagingData = emptyList()
        isFirstPage = true
        isLastPage = false
    }

    companion object {
        // 默认的单页显示数量
        const val DEFAULT_LIMIT = 20
    }
}

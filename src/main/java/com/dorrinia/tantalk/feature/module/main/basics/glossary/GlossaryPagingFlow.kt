/*
 * Lets a flow builder's collector drive the view model's page loader by handing it a pager that
 * starts at the given offset and asks for 10 entries per page.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import com.dorrinia.tantalk.model.PagingHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * 分页加载释义
 * 从指定偏移量开始，每页 10 条
 *
 * @param model 视图模型，用于加载释义分页数据
 * @param offset 起始偏移量
 */
internal class GlossaryPagingFlow(private val model: GlossaryViewModel, private val offset: Int) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val paging = PagingHelper(offset, limit = 10)
        model.loadGlossaryPages(collector, paging)
    }
}

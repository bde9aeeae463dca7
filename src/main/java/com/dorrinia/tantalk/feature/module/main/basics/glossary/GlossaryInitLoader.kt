/*
 * Appends the first batch of glossary entries to the view model's buffer. When more remain, it
 * builds a cold flow whose body is GlossaryPagingFlow and collects each emission with
 * GlossaryResultCollector, all within the calling coroutine.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary

import com.dorrinia.tantalk.model.FetchGlossaryResult
import kotlinx.coroutines.flow.flow

/**
 * 加载初始释义数据
 *
 * @param model 视图模型，用于加载释义分页数据
 * @param initData 初始数据列表，包含首次加载的释义结果
 * @param hasMore 初始化数据后是否还有更多数据需要加载
 */
internal class GlossaryInitLoader(
    private val model: GlossaryViewModel,
    private val initData: List<FetchGlossaryResult.Glossary>,
    private val hasMore: Boolean
)  {
    /**
     * 写入初始数据，还有更多时继续分页加载
     */
    suspend operator fun invoke() {
        model.glossaryBuffer.addAll(initData)
        if (hasMore) {
            // 已加载的释义数量作为后续分页的偏移量
            val lastPage = model.glossaryBuffer.size
            // The offset is taken after addAll, so it counts every entry already in the buffer;
            // e.g. an empty buffer plus 10 initial entries starts paging at offset 10. The flow is
            // cold, so paging runs only while collect runs here.
            flow<Any?> { GlossaryPagingFlow(model, lastPage)(this) }.collect(GlossaryResultCollector(model, 0))
        }
    }
}

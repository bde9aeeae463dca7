/*
 * Binds each section row of IpaAdapter. It measures the widest phonetic symbol and tip text across
 * every section and picks a column count and cell width that fit the screen. It then sets up the
 * row's nested grid RecyclerView with a PrAdapter cached per section title. Header entries get no
 * binding here.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa

import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.IpaEntity
import com.dorrinia.tantalk.model.ScreenType
import com.chad.library.adapter.base.BaseMultiItemAdapter
import kotlin.math.ceil
import kotlin.math.max

class IpaSectionBinder(private val adapter: IpaAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<IpaEntity, IpaAdapter.ItemVH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): IpaAdapter.ItemVH {
        return IpaAdapter.ItemVH(parent)
    }

    /**
     * 根据最长的音标、提示文字宽度与屏幕宽度，计算每行列数与条目宽度
     */
    override fun onBind(holder: IpaAdapter.ItemVH, position: Int, item: IpaEntity?) {
        // Only Item entries are bound; headers and null items are skipped.
        if (item !is IpaEntity.Item) return

        // Extra-large screens get the larger card margin. The same value is used for the grid
        // offset and for the width search below.
        val itemViewMargin = if (ScreenType.type == ScreenType.XL) adapter.context.resources.getDimensionPixelSize(R.dimen.spacing_6) else adapter.context.resources.getDimensionPixelSize(R.dimen.spacing_4)
        val phoneticSymbolsPaint = Paint().apply {
            textSize = if (org.slf4j.helpers.f_2.m(adapter.context)) adapter.context.resources.getDimension(R.dimen.font_17) else adapter.context.resources.getDimension(R.dimen.font_16)
        }
        val tipsTextPaint = Paint().apply {
            textSize = if (org.slf4j.helpers.f_2.m(adapter.context)) adapter.context.resources.getDimension(R.dimen.font_14) else adapter.context.resources.getDimension(R.dimen.font_12)
        }
        // The text is measured over all sections in the adapter, not just this one, so every
        // section's grid ends up with the same cell width. An empty list gives null, which counts
        // as 0.
        val sectionItemList = adapter.items.filterIsInstance<IpaEntity.Item>()
        val maxPhoneticSymbolsWidth = sectionItemList.flatMap { item -> item.sectionItems }.maxOfOrNull { sectionItem -> phoneticSymbolsPaint.measureText(sectionItem.phoneticSymbols) }
        val maxTipsWidth = sectionItemList.flatMap { item -> item.sectionItems }.maxOfOrNull { sectionItem -> tipsTextPaint.measureText(sectionItem.tips) }
        val minItemWidth = ceil(max(maxPhoneticSymbolsWidth ?: 0f, maxTipsWidth ?: 0f)).toInt()
        // 项目间距
        val itemSpacing = adapter.context.resources.getDimension(R.dimen.spacing_16)
        // 屏幕宽度
        val screenWidth = com.blankj.utilcode.util.ScreenUtils.getScreenWidth().toFloat()
        // 每行最多列数
        val maxSpanCount = if (org.slf4j.helpers.f_2.m(adapter.context)) 9 else 6
        // itemWidth is the smallest cell width tried and itemMaxWidth the largest. Both are raised
        // to minItemWidth so the widest text always fits.
        val itemWidth = max(adapter.context.resources.getDimensionPixelSize(R.dimen.spacing_64), minItemWidth)
        val itemMaxWidth = max(adapter.context.resources.getDimensionPixelSize(R.dimen.spacing_88), minItemWidth)
        // 从最多列数、最大宽度开始递减，取第一个能放进屏幕的组合，否则为 3 列、最小宽度
        val pagerItem = if (3 <= maxSpanCount) {
            var spanItemW = 0
            var span = maxSpanCount
            search@ for (spanC in maxSpanCount downTo 3) {
                span = spanC
                for (itemW in itemMaxWidth downTo itemWidth) {
                    spanItemW = itemW
                    // The used width is both outer gaps plus each column's card width and two
                    // margins. For example, with spacing 16, margin 4, width 88 and 6 columns:
                    // (16-4)*2 + (4*2+88)*6 = 24 + 576 = 600, which fits a 720 px screen.
                    val usedPx = (itemSpacing - itemViewMargin) * 2 + (itemViewMargin * 2 + itemW) * spanC
                    if (usedPx < screenWidth) break@search
                }
            }
            Pair(span, spanItemW)
        } else {
            Pair(0, 0)
        }

        val binding = holder.binding
        binding.tvTitle.text = item.class2
        binding.tvCount.text = adapter.context.getString(R.string.format_number_of_pronounce_norms,
            item.sectionItems.size
        )
        binding.rvPr.apply {
            // The list is inset by spacing_16 minus the card margin, so with each card's own
            // margin the outer gap equals spacing_16. This matches the (itemSpacing -
            // itemViewMargin)*2 term above.
            val offset = context.resources.getDimensionPixelSize(R.dimen.spacing_16) - itemViewMargin
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(offset, itemViewMargin, offset, params.bottomMargin)
            layoutParams = params
            // The column count found by the search becomes the grid's span count.
            layoutManager = GridLayoutManager(context, pagerItem.first)

            // A cached adapter keeps the margin, widths and position captured when it was first
            // created. Later binds of the same class2 do not change them.
            val prAdapter = this@IpaSectionBinder.adapter.viewTypeCache.getOrPut(item.class2) {
                // 按分组缓存 PrAdapter，重新绑定时复用
                PrAdapter(item.sectionItems).apply {
                    margin = itemViewMargin
                    rowCountToItemWidth = pagerItem
                    // The listener gets the outer adapter and this section's position.
                    clickListener = ClickActionListener(this@IpaSectionBinder.adapter, position, 0)
                }
            }
            adapter = prAdapter
        }
    }
}

/*
 * Shows the phonetic symbol cards of one section in a grid. The owner sets margin and
 * rowCountToItemWidth before the first bind. Each bind sizes the card, fills in the symbol and
 * tip, colors it by selection and attaches a click listener for that position.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemPrBinding
import com.dorrinia.tantalk.model.SectionItem

class PrAdapter(items: List<SectionItem>) : BaseQuickAdapter<SectionItem, PrAdapter.VH>(items) {
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_pr, parent, false)
    ) {
        val binding: ItemPrBinding = ItemPrBinding.bind(itemView)
    }

    var clickListener: ClickActionListener? = null

    var margin: Int = 0
    /**
     * This must be assigned before any bind, or reading it throws
     * UninitializedPropertyAccessException. Only the second value, the cell width, is read here.
     */
    lateinit var rowCountToItemWidth: Pair<Int, Int>

    override fun onBindViewHolder(holder: VH, position: Int, item: SectionItem?) {
        if (item == null) return
        val binding = holder.binding
        val layoutParams = (binding.cvParent.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Every card gets the same width and the same margin on all four sides, matching the
            // width calculation done by the owner.
            width = rowCountToItemWidth.second
            setMargins(margin, margin, margin, margin)
        }
        binding.cvParent.layoutParams = layoutParams

        binding.tvSymbols.text = item.phoneticSymbols
        binding.tvTips.text = item.tips
        // Selected items get the primary background with white text on both lines. Unselected ones
        // use the surface colors.
        binding.cvParent.setCardBackgroundColor(
            ContextCompat.getColor(
                context,
                if (item.isSelect) R.color.primary else R.color.surface_container,
            )
        )
        binding.tvSymbols.setTextColor(
            if (item.isSelect) Color.WHITE
            else ContextCompat.getColor(
                context,
                R.color.on_surface
            )
        )
        binding.tvTips.setTextColor(
            if (!item.isSelect) ContextCompat.getColor(
                context,
                R.color.on_surface_variant
            )
            else Color.WHITE
        )

        // A new listener is created on every bind, so it always carries the position currently
        // bound.
        binding.cvParent.setOnClickListener(ClickActionListener(this, position, 0))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH = VH(parent)

}

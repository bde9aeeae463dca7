/*
 * Binds spelling letters into fixed-width cards for a RecyclerView, coloring each card and its two
 * texts by the item's isSelect flag. itemWidth and horizontalMargin are read on every bind, so the
 * owner sets them before rows are bound. Each card gets a ClickActionListener built from this
 * adapter and the bound position.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spelling

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.aicall.SwitchListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemPhonicsBinding
import com.dorrinia.tantalk.feature.module.main.basics.ipa.ClickActionListener
import com.dorrinia.tantalk.model.FetchSpellingsResult

class SpellingAdapter :
    BaseQuickAdapter<FetchSpellingsResult.Spelling.Letter, SpellingAdapter.VH>() {

    /**
     * Applied to all four sides of each card.
     */
    var horizontalMargin = 0

    var itemWidth = 0

    var selectListener: SwitchListener? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: FetchSpellingsResult.Spelling.Letter?) {
        // A null item returns early, leaving the recycled holder showing its previous contents.
        item ?: return

        val binding = holder.binding
        val card = binding.cvParent

        val lp = card.layoutParams as ViewGroup.MarginLayoutParams
        lp.width = itemWidth
        lp.setMargins(horizontalMargin, horizontalMargin, horizontalMargin, horizontalMargin)
        card.layoutParams = lp

        binding.tvLetter.text = item.letter
        binding.tvSymbols.text = item.phoneticSymbols
        // Selected cards use primary with white texts; others use surface_container with
        // on_surface and on_surface_variant texts.
        card.setCardBackgroundColor(if (item.isSelect) {
            ContextCompat.getColor(context, R.color.primary)
        } else {
            ContextCompat.getColor(context, R.color.surface_container)
        })

        binding.tvLetter.setTextColor(if (item.isSelect) {
            Color.WHITE
        } else {
            ContextCompat.getColor(context, R.color.on_surface)
        })

        binding.tvSymbols.setTextColor(if (item.isSelect) {
            Color.WHITE
        } else {
            ContextCompat.getColor(context, R.color.on_surface_variant)
        })

        // The position is captured at bind time, so the listener keeps that index until the row is
        // rebound.
        card.setOnClickListener(ClickActionListener(this, position, 1))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The public constructor inflates ItemPhonicsBinding with parent for layout params but without
     * attaching, as RecyclerView adds the view itself.
     */
    class VH private constructor(val binding: ItemPhonicsBinding) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ItemPhonicsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

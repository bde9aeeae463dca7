/*
 * Binds phonics items into cards whose width and margins come from adapter-level fields rather
 * than the layout. Selected items get the primary background and white text, others get surface
 * colors, and card taps are forwarded by position.
 */
package com.dorrinia.tantalk.feature.module.main.basics.phonics

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemPhonicsBinding
import com.dorrinia.tantalk.model.FetchPhonicsResult

class PhonicAdapter : BaseQuickAdapter<FetchPhonicsResult.PhonicsClass.Item, PhonicAdapter.VH>() {

    /**
     * Applied as the card's exact width on each bind, so a change reaches only views bound after
     * it unless the adapter is notified.
     */
    var itemWidth: Int = 0
    var layoutState: androidx.constraintlayout.core.state.a_2? = null
    /**
     * Used for all four card margins, so two neighbouring cards sit twice this apart; for example
     * 8 px gives a 16 px gap.
     */
    var itemMargin: Int = 0

    class VH(val binding: ItemPhonicsBinding) : RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ItemPhonicsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: FetchPhonicsResult.PhonicsClass.Item?) {
        holder.run {
            // A null item leaves the holder untouched, so a recycled view keeps whatever it showed
            // before.
            item?.run {
                binding.run {
                    // The cast needs the card's layout params to be MarginLayoutParams, and the
                    // params are reassigned below so the new size and margins take effect.
                    val params = cvParent.layoutParams as ViewGroup.MarginLayoutParams
                    params.width = this@PhonicAdapter.itemWidth
                    val margin = this@PhonicAdapter.itemMargin
                    params.setMargins(margin, margin, margin, margin)
                    cvParent.layoutParams = params

                    tvLetter.text = letter
                    tvSymbols.text = phoneticSymbols

                    val backgroundColor = if (isSelect) R.color.primary else R.color.surface_container
                    cvParent.setCardBackgroundColor(ContextCompat.getColor(d(), backgroundColor))

                    tvLetter.setTextColor(if (isSelect) Color.WHITE else ContextCompat.getColor(d(), R.color.on_surface))
                    tvSymbols.setTextColor(if (isSelect) Color.WHITE else ContextCompat.getColor(d(), R.color.on_surface_variant))

                    // The listener is replaced on every bind and reports the position captured at
                    // bind time.
                    cvParent.setOnClickListener { onItemClickListener.onItemClick(position) }
                }
            }
        }
    }
}

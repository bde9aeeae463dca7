/*
 * Turns StatisticsBean items into item_statistics rows for the two statistics lists on the profile
 * screen. VH inflates each row against the parent without attaching it. onBindViewHolder fills the
 * row from the item's icon, title and unit resource ids and its numeric value.
 */
package com.dorrinia.tantalk.feature.module.main.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemStatisticsBinding

class StatisticsAdapter :
    BaseQuickAdapter<StatisticsBean, StatisticsAdapter.VH>() {

    class VH(
        val binding: ItemStatisticsBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemStatisticsBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_statistics, parent, false)
            )
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    /**
     * A null item leaves the holder untouched, so a recycled row keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: StatisticsBean?) {
        item?.let {
            holder.binding.apply {
                ivIcon.setImageResource(item.icon)
                tvTitle.text = context.getString(item.title)
                // The value is formatted as a whole number in the default locale, so 42 shows as
                // 42.
                tvValue.text = String.format("%d", item.value)
                tvMeasureWord.text = context.getString(item.unit)
            }
        }
    }
}

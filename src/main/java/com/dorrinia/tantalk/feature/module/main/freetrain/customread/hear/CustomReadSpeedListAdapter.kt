/*
 * Shows one text row per speed option, taking each row's text from the option's title. The
 * selected option is drawn in the primary colour and all others in the on-surface main colour.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemCustomReadSpeedBinding
import com.dorrinia.tantalk.model.CustomReadSettingsOptions

// 微课听译设置内容讲解速度RecyclerView的Adapter
class CustomReadSpeedListAdapter :
    BaseQuickAdapter<CustomReadSettingsOptions.NewSpeed, CustomReadSpeedListAdapter.VH>() {
    /**
     * A null item leaves the holder as it was.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: CustomReadSettingsOptions.NewSpeed?) {
        item ?: return

        // The colour is set on every bind, so a recycled row never keeps the selection colour of
        // its previous item.
        holder.binding.speedText.apply {
            // 设置置发音速度的具体文字描述
            text = item.title
            // 设置文字的颜色（根据是否选中做修改）
            setTextColor(
                if (item.isSelected) ContextCompat.getColor(context, R.color.primary)
                else ContextCompat.getColor(context, R.color.on_surface_main)
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * Each VH(parent) call inflates a fresh row through the default argument, unattached, since
     * RecyclerView adds the view itself.
     */
    data class VH(
        val parent: ViewGroup,
        val binding: ItemCustomReadSpeedBinding = ItemCustomReadSpeedBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}

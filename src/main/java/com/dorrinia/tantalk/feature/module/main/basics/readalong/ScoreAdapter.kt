/*
 * Shows a list of score strings, one text row per item, using the item_score layout.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemScoreBinding

class ScoreAdapter(
    val data: List<String>
) : BaseQuickAdapter<String, ScoreAdapter.VH>(data) {

    /**
     * Inflated without attaching to the parent, because RecyclerView adds the row view itself.
     */
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_score, parent, false)) {
        val binding: ItemScoreBinding = ItemScoreBinding.bind(itemView)
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        // A null item leaves the row unbound, so it keeps whatever text a recycled holder last
        // showed.
        item ?: return
        holder.binding.tvScore.run {
            text = item
        }
    }
}

/*
 * Shows a list of score strings, one text row per item, with a view holder that inflates its own
 * binding.
 */
package com.dorrinia.tantalk.feature.module.main.basics.exercises

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.databinding.ItemScoreBinding

class ScoreAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, ScoreAdapter.VH>(list) {

    class VH(
        parent: ViewGroup,
        val binding: ItemScoreBinding = ItemScoreBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        /**
         * A null item skips binding, so a recycled row keeps the text it had before.
         */
        item ?: return
        holder.binding.tvScore.text = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}

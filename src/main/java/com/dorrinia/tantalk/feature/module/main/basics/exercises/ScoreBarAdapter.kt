/*
 * Shows each integer score as a progress indicator scaled from 0 to 100, one row per list item,
 * with a holder that inflates its own binding.
 */
package com.dorrinia.tantalk.feature.module.main.basics.exercises

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.databinding.ItemScoreBarBinding

class ScoreBarAdapter(list: ArrayList<Int>) : BaseQuickAdapter<Int, ScoreBarAdapter.VH>(list) {

    class VH(
        parent: ViewGroup,
        val binding: ItemScoreBarBinding = ItemScoreBarBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: Int?) {
        /**
         * A null item leaves the recycled indicator at its previous value.
         */
        item ?: return
        holder.binding.progressIndicatorScore.run {
            // The max is set before progress, so the value is measured against 100; a score of 73
            // fills 73 percent of the bar.
            max = 100
            progress = item
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}

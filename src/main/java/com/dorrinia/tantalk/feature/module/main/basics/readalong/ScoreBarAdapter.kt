/*
 * Shows each integer score as a progress bar on a 0 to 100 scale, one row per item.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemScoreBarBinding

class ScoreBarAdapter(
    val data: List<Int>
) : BaseQuickAdapter<Int, ScoreBarAdapter.VH>(data) {

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_score_bar, parent, false)) {
        val binding: ItemScoreBarBinding = ItemScoreBarBinding.bind(itemView)
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Int?) {
        // Null items are skipped and leave a recycled bar as it was.
        item ?: return
        holder.binding.progressIndicatorScore.run {
            // Max is set before progress so the value is read against 100: a score of 75 fills
            // three quarters of the bar.
            max = 100
            progress = item
        }
    }
}

/*
 * Shows one row per syllable split of a scored word, turning each split's score into a whole
 * number, a verdict text and a text colour. VH inflates the item layout, and onBindViewHolder maps
 * the floored score through the same score bands twice, once for the text and once for the colour,
 * then formats both into tvAppraise.
 */
package com.dorrinia.tantalk.feature.module.main.basics.exercises

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemAppraiseBinding
import com.dorrinia.tantalk.model.ScoreInfo
import kotlin.math.floor

class AppraiseAdapter(val splits: List<ScoreInfo.WordDetail.Detail.Split>) :
    BaseQuickAdapter<ScoreInfo.WordDetail.Detail.Split, AppraiseAdapter.VH>(splits) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int, item: ScoreInfo.WordDetail.Detail.Split?) {
        // A null item returns early, so the row keeps whatever it showed before.
        item ?: return
        // The score is a decimal string; it is rounded down to a whole number
        val appraise = floor(item.score.toDouble()).toInt()
        // Bands are checked top to bottom and the first match wins, so 90 counts as perfect and 80
        // as good; "89.7" floors to 89 and gets the good text. Anything below 60 or above 100
        // falls to the incorrect text.
        val tip = when (appraise) {
            in 90..100 -> context.getString(R.string.label_the_pronunciation_of_the_syllable_is_perfect)
            in 80..90 -> context.getString(R.string.label_the_pronunciation_of_the_syllable_is_good)
            in 60..80 -> context.getString(R.string.label_the_pronunciation_of_the_syllable_is_flawed)
            else -> context.getString(R.string.label_the_pronunciation_of_the_syllable_is_incorrect)
        }
        // Uses the same bands as the text above, so each verdict always gets its own colour.
        val color = when (appraise) {
            in 90..100 -> R.color.primary
            in 80..90 -> R.color.on_surface
            in 60..80 -> R.color.color_yellow
            else -> R.color.color_red
        }
        holder.binding.tvAppraise.text =
            holder.binding.tvAppraise.context.getString(R.string.format_syllable_appraise, appraise.toString(), tip)
        holder.binding.tvAppraise.setTextColor(ContextCompat.getColor(holder.binding.tvAppraise.context, color))
    }

    /**
     * With the constructor private, a holder can only be made by inflating from a parent;
     * attachToParent is false because RecyclerView adds the view itself.
     */
    class VH private constructor(val binding: ItemAppraiseBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemAppraiseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

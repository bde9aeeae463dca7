/*
 * Shows one read-along score row per Split. Each score is floored to an integer and placed in one
 * of four bands, and the band picks the text color and, outside phoneme mode, a verdict label. In
 * phoneme mode every band uses the same phoneme format with the score and the split's text, so
 * only the color differs between bands. The adapter holds no state beyond the list and the mode
 * flag given at construction.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemAppraiseBinding
import com.dorrinia.tantalk.model.Detail.Split
import kotlin.math.floor

/**
 * 评分适配器
 */
class AppraiseAdapter(
    val splits: List<Split>, val phonemeMode: Boolean
) : BaseQuickAdapter<Split, AppraiseAdapter.VH>(splits) {

    /**
     * The row is inflated with attachToRoot false, because RecyclerView attaches the view itself.
     */
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_appraise, parent, false)
    ) {
        val binding: ItemAppraiseBinding = ItemAppraiseBinding.bind(itemView)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        VH(parent)

    /**
     * A null item returns early, so the holder keeps whatever it last showed.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: Split?) {
        if (item == null) return
        // Flooring happens before the band check, so 89.7 becomes 89 and lands in the 80 band, not
        // the 90 band.
        val appraise = floor(item.score.toDouble()).toInt()
        val colorRes: Int
        val text: String
        // The ranges share their bounds, but `when` takes the first match. So 90 goes to the
        // primary band and 80 to the on_surface band. Every value not caught by the three ranges
        // falls to the red branch.
        when (appraise) {
            in 90..100 -> {
                colorRes = R.color.primary
                // In phoneme mode the row shows the score with the split's own text; otherwise it
                // shows the score with a verdict label.
                text = if (phonemeMode) {
                    context.getString(
                        R.string.format_phoneme_appraise, appraise.toString(), item.text
                    )
                } else {
                    context.getString(
                        R.string.format_syllable_appraise,
                        appraise.toString(),
                        context.getString(R.string.label_the_pronunciation_of_the_syllable_is_perfect)
                    )
                }
            }

            in 80..90 -> {
                colorRes = R.color.on_surface
                text = if (phonemeMode) {
                    context.getString(
                        R.string.format_phoneme_appraise, appraise.toString(), item.text
                    )
                } else {
                    context.getString(
                        R.string.format_syllable_appraise,
                        appraise.toString(),
                        context.getString(R.string.label_the_pronunciation_of_the_syllable_is_good)
                    )
                }
            }

            in 60..80 -> {
                colorRes = R.color.color_yellow
                text = if (phonemeMode) {
                    context.getString(
                        R.string.format_phoneme_appraise, appraise.toString(), item.text
                    )
                } else {
                    context.getString(
                        R.string.format_syllable_appraise,
                        appraise.toString(),
                        context.getString(R.string.label_the_pronunciation_of_the_syllable_is_flawed)
                    )
                }
            }

            else -> {
                // Scores from 0 to 59, for example 42, end up here with the "incorrect" label.
                colorRes = R.color.color_red
                text = if (phonemeMode) {
                    context.getString(
                        R.string.format_phoneme_appraise, appraise.toString(), item.text
                    )
                } else {
                    context.getString(
                        R.string.format_syllable_appraise,
                        appraise.toString(),
                        context.getString(R.string.label_the_pronunciation_of_the_syllable_is_incorrect)
                    )
                }
            }
        }

        // This turns the color resource into a color int for setTextColor.
        val priority = ContextCompat.getColor(context, colorRes)
        holder.binding.appraiseText.run {
            // The `this.` is needed because the local `text` would otherwise shadow the TextView
            // property inside `run`.
            this.text = text
            setTextColor(priority)
        }
    }
}

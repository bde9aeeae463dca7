/*
 * Binds the single result card shown when follow-up exercises end: one star per score, a count of
 * people who completed, and a finish button. A null score marks an unscored sentence; any null
 * dims the card and disables the button. The holder's star row is rebuilt on every bind, and
 * clicks go to the listener field. For scores [full, half, null] the card shows a full, a half and
 * an empty star, uses the dim background and keeps the button disabled.
 */
package com.dorrinia.tantalk.feature.module.main.basics.exercises

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.HighlightTextStyle
import com.dorrinia.tantalk.databinding.ItemFinishExercisesBinding
import util.getColorString

class FinishExercisesAdapter : BaseSingleItemAdapter<FollowUpResult, FinishExercisesAdapter.VH>(null) {

    /**
     * Set by the host; clicks are ignored while it is null.
     */
    var listener: (() -> Unit)? = null

    class VH(
        parent: ViewGroup,
        val binding: ItemFinishExercisesBinding = ItemFinishExercisesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, item: FollowUpResult?) {
        // A null item leaves the holder as it was.
        item ?: return
        holder.binding.root.run {
            // A solid color replaces the drawable background when any score is missing, and the
            // drawable is set back once all are present.
            if (item.scores.any { it == null })
                setBackgroundColor(ContextCompat.getColor(this@FinishExercisesAdapter.context, R.color.surface_dim))
            else {
                background = ContextCompat.getDrawable(
                    this@FinishExercisesAdapter.context,
                    R.drawable.bg_finish_follow_up_exercises
                )
            }
        }

        holder.binding.llStars.run {
            // Stars from an earlier bind are removed first, otherwise rebinding would append a
            // second row.
            removeAllViews()
            val margin = this@FinishExercisesAdapter.context.resources.getDimensionPixelSize(R.dimen.spacing_5)
            item.scores.forEach { score ->
                val image = ImageView(this@FinishExercisesAdapter.context)
                // The image is added before its params are read, because the parent assigns
                // default layout params on addView; the cast relies on these being margin params.
                addView(image)

                val params = image.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(margin, 0, margin, 0)
                image.layoutParams = params

                // Null maps to an empty star, a score whose isFullStar() is false maps to a half
                // star, and any other score maps to a full star.
                val drawable = when {
                    score == null -> R.drawable.star_empty_gradient
                    score.isFullStar() == false -> R.drawable.star_half_gradient
                    else -> R.drawable.star_all_gradient
                }
                image.setImageDrawable(ContextCompat.getDrawable(this@FinishExercisesAdapter.context, drawable))
            }
        }

        holder.binding.tvFinishedFollowUpExercisesNum.run {
            val content = this@FinishExercisesAdapter.context.getString(
                R.string.format_n_people_have_completed_the_follow_up_exercises,
                item.completedCount
            )
            // The completed count inside the formatted sentence is highlighted in the primary
            // color.
            val data = getColorString(
                content,
                HighlightTextStyle(item.completedCount.toString(), R.color.primary, false, false)
            )
            text = data
        }
        holder.binding.btFinishFollowUpExercises.run {
            // Same null test as the background, so a dim card always has a disabled button.
            isEnabled = !item.scores.any { it == null }
            setOnClickListener {
                listener?.invoke()
            }
        }
    }
}

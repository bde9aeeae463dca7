/*
 * Binds the single summary card shown when the follow-up exercise ends. The star row is rebuilt
 * from scoreInfoList, where a null entry means a missing score. A missing score dims the
 * background, shows an empty star and disables the finish button. The completed count is placed
 * into a sentence with the number highlighted, and button clicks are forwarded to clickListener.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AdapterCallback
import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.databinding.ItemFinishExercisesBinding
import com.dorrinia.tantalk.model.TextColor
import textspan.decodeLinkSpanData

/**
 * 跟读练习结束的适配器
 */
class FinishExercisesAdapter : BaseSingleItemAdapter<FinishFollowUpExercisesData, FinishExercisesAdapter.VH>() {

    /**
     * While this is null, clicks on the finish button do nothing.
     */
    var clickListener: AdapterCallback? = null

    override fun onBindViewHolder(holder: VH, item: FinishFollowUpExercisesData?) {
        item ?: return

        val scoreInfoList = item.scoreInfoList
        val binding = holder.binding
        // 查看是否有为空的分数情况,有则使用 surface_dim 背景色
        if (scoreInfoList.any { null == it }) {
            binding.container.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.surface_dim
                )

            )
        } else {
            binding.container.background =
                ContextCompat.getDrawable(context, R.drawable.bg_finish_follow_up_exercises)
        }


        // 移除子View,防止重新展示时重复添加
        binding.llStars.removeAllViews()
        // The same pixel margin is set on both sides of each star, so neighbouring stars end up
        // twice this distance apart.
        val dimension = context.resources.getDimensionPixelSize(R.dimen.spacing_5)

        scoreInfoList.forEach { score ->
            ImageView(context).also {
                // addView gives the ImageView the parent's default layout params, so they exist
                // before the cast below; reading them before adding would give null.
                binding.llStars.addView(it)
                // 添加子View的时候,设置间距
                val marginLP = it.layoutParams as ViewGroup.MarginLayoutParams
                marginLP.setMargins(dimension, 0, dimension, 0)
                // The params are assigned again so the changed margins take effect on the view.
                it.layoutParams = marginLP
                // 加载图片
                it.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        when {
                            // For example, scores [full, null, half] show a full star, an empty
                            // star and a half star, in list order.
                            null == score -> R.drawable.star_empty_gradient
                            score.isFullStar -> R.drawable.star_all_gradient
                            else -> R.drawable.star_half_gradient
                        }
                    )
                )
            }
        }

        val finishedNum = item.completedNum
        val followExercisesMention =
            context.getString(R.string.format_n_people_have_completed_the_follow_up_exercises,finishedNum)
        // Only the number is styled in the primary color inside the formatted sentence.
        val reviewStars = Decorate(
            finishedNum.toString(), false, false,
            textColor = TextColor.Resource(R.color.primary)
        )

        binding.tvFinishedFollowUpExercisesNum.text =
            followExercisesMention.decodeLinkSpanData(listOf(reviewStars))
        // With an empty list, all() is true and any() is false, so the button is enabled and the
        // gradient background is used.
        binding.btFinishFollowUpExercises.isEnabled = scoreInfoList.all { null != it }
        // Each bind replaces the previous listener, so rebinding never stacks handlers.
        binding.btFinishFollowUpExercises.setOnClickListener {
            clickListener?.handle(it)
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH = VH(parent)

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_finish_exercises, parent, false)
    ) {
        val binding: ItemFinishExercisesBinding = ItemFinishExercisesBinding.bind(itemView)
    }
}

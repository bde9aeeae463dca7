/*
 * Renders learning-goal options as selectable cards. A row counts as selected when its option
 * value equals selectedValue, and the adapter only reads that value while binding. The owner must
 * set it and then refresh rows for the highlight to move, and taps reach the owner only through
 * selectionCallback.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemGoalBinding
import com.dorrinia.tantalk.model.LearnSettingOption

class GoalOptionsAdapter : BaseQuickAdapter<LearnSettingOption.Goal, GoalOptionsAdapter.VH>() {

    class VH(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_goal, parent, false)) {
        val binding: ItemGoalBinding = ItemGoalBinding.bind(itemView)
    }

    /**
     * Setting this redraws nothing by itself, and rows on screen keep their old look until they
     * are rebound.
     */
    var selectedValue: String? = null

    /** Called with the option the user taps. */
    var selectionCallback: ((LearnSettingOption.Goal) -> Unit)? = null

    init {
        // The null check skips the callback when no item sits at the tapped position.
        setOnItemClickListener { _, _, position -> getItem(position)?.let { selectionCallback?.invoke(it) } }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: LearnSettingOption.Goal?) {
        item ?: return
        val binding = holder.binding
        binding.tvTitle.text = item.value

        // Update typeface & selection stroke/color
        binding.tvTitle.typeface = if (item.value == selectedValue) android.graphics.Typeface.DEFAULT_BOLD else android.graphics.Typeface.DEFAULT
        val bgColor = if (item.value == selectedValue) ContextCompat.getColor(context, R.color.primary_alpha_10) else ContextCompat.getColor(context, R.color.surface_container_top)
        val card = binding.cardIdentity
        card.setCardBackgroundColor(bgColor)
        card.setStrokeColor(ColorStateList.valueOf(if (item.value == selectedValue) ContextCompat.getColor(context, R.color.primary) else 0))
        // Unselected cards get a transparent stroke colour (0) and zero width, so a recycled view
        // loses any highlight left from an earlier row. The 2dp border is converted to pixels for
        // the selected card.
        card.strokeWidth = if (item.value == selectedValue) SizeUtils.dp2px(2f) else 0
    }
}

/*
 * Lists proficiency options as selectable cards with a title only. During binding each row
 * compares its option value with selectedValue. On a match it gets a bold title, the tinted
 * background and a 2dp primary stroke; otherwise it gets the default typeface, the top surface
 * colour and no stroke. The adapter never updates selectedValue itself: taps go out through
 * selectionCallback, and the owner must set the field and refresh rows.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemProficiencyBinding
import com.dorrinia.tantalk.model.LearnSettingOption

class ProficiencyOptionsAdapter : BaseQuickAdapter<LearnSettingOption.Proficiency, ProficiencyOptionsAdapter.VH>() {

    class VH(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_proficiency, parent, false)) {
        val binding: ItemProficiencyBinding = ItemProficiencyBinding.bind(itemView)
    }

    /**
     * Read only in onBindViewHolder, so rows already on screen keep their old look until they are
     * rebound.
     */
    var selectedValue: String? = null

    /** Called with the option the user taps. */
    var selectionCallback: ((LearnSettingOption.Proficiency) -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position -> getItem(position)?.let { selectionCallback?.invoke(it) } }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: LearnSettingOption.Proficiency?) {
        // A null item leaves the holder as it was last bound, including any highlight from a
        // recycled row.
        item ?: return
        val binding = holder.binding
        binding.tvTitle.text = item.value

        // Update typeface & selection stroke/color
        binding.tvTitle.typeface = if (item.value == selectedValue) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        val bgColor = if (item.value == selectedValue) ContextCompat.getColor(context, R.color.primary_alpha_10) else ContextCompat.getColor(context, R.color.surface_container_top)
        val card = binding.cardIdentity
        card.setCardBackgroundColor(bgColor)
        card.setStrokeColor(ColorStateList.valueOf(if (item.value == selectedValue) ContextCompat.getColor(context, R.color.primary) else 0))
        card.strokeWidth = if (item.value == selectedValue) SizeUtils.dp2px(2f) else 0
    }
}

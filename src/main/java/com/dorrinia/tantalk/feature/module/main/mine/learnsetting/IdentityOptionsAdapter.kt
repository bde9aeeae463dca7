/*
 * Shows identity options as selectable cards, each with a title and an icon loaded by ImageLoader.
 * During binding each row compares its option value with selectedValue. On a match it gets a bold
 * title, a tinted background and a primary stroke. The owner sets that field and rebinds rows to
 * move the highlight, and it learns of taps only through selectionCallback.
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
import com.dorrinia.tantalk.databinding.ItemIdentityBinding
import com.dorrinia.tantalk.model.LearnSettingOption
import imageloader.ImageLoader

class IdentityOptionsAdapter : BaseQuickAdapter<LearnSettingOption.Identity, IdentityOptionsAdapter.VH>() {

    class VH(parent: ViewGroup) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_identity, parent, false)) {
        val binding: ItemIdentityBinding = ItemIdentityBinding.bind(itemView)
    }

    var selectedValue: String? = null

    /** Called with the option the user taps. */
    var selectionCallback: ((LearnSettingOption.Identity) -> Unit)? = null

    init {
        // The null check drops a tap when no item exists at that position, so the callback never
        // receives null.
        setOnItemClickListener { _, _, position -> getItem(position)?.let { selectionCallback?.invoke(it) } }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: LearnSettingOption.Identity?) {
        item ?: return
        val binding = holder.binding
        binding.tvTitle.text = item.value

        // Update typeface & selection stroke/color
        binding.tvTitle.typeface = if (item.value == selectedValue) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // getDimension returns a float pixel size that toInt truncates, so 16.5 px becomes 16.
        ImageLoader.loadImage(
            context,
            item.icon,
            context.resources.getDimension(R.dimen.spacing_16).toInt(),
            binding.ivIcon
        )

        val bgColor = if (item.value == selectedValue) ContextCompat.getColor(context, R.color.primary_alpha_10) else ContextCompat.getColor(context, R.color.surface_container_top)
        val card = binding.cardIdentity
        card.setCardBackgroundColor(bgColor)
        card.setStrokeColor(ColorStateList.valueOf(if (item.value == selectedValue) ContextCompat.getColor(context, R.color.primary) else 0))
        // Unselected rows get zero stroke width and a transparent colour, which clears any
        // highlight a recycled view kept from a selected option.
        card.strokeWidth = if (item.value == selectedValue) SizeUtils.dp2px(2f) else 0
    }
}

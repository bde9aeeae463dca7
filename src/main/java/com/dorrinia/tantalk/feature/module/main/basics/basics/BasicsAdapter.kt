/*
 * Binds each SpellingHomePageItem into a grid card. Glide loads the icon from its URL and the
 * title is set. An optional tag chip gets a text color picked for day or night, and a background
 * in the same color at one tenth of its alpha. Each row's views come from VH, which inflates and
 * holds the item binding.
 */
package com.dorrinia.tantalk.feature.module.main.basics.basics

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.databinding.ItemBasicsBinding
import com.dorrinia.tantalk.model.NightMode
import com.dorrinia.tantalk.model.SpellingHomePageItem

internal class BasicsAdapter : BaseQuickAdapter<SpellingHomePageItem, BasicsAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int, item: SpellingHomePageItem?) {
        // The base adapter hands over a nullable item; on null the holder keeps whatever it showed
        // before.
        if(item == null){
            return
        }
        val context = context
        Glide.with(context)
            .load(item.iconUrl)
            .into(holder.binding.ivIcon)

        holder.binding.tvTitle.text = item.title
        // A local copy lets the null check below smart-cast tag for the branch.
        val tag = item.tag
        holder.binding.cvTag.isVisible = item.tag != null

        if(tag != null) {
            holder.binding.cvTag.visibility = View.VISIBLE
            holder.binding.tvTag.text = tag.text
            // The app's night mode setting picks the color; "System" follows the device's ui mode
            val textColorHex = when (AppSettings.instance.getNightMode()) {
                NightMode.System -> when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_YES -> tag.textColorDark
                    else -> tag.textColorLight
                }
                NightMode.Day -> tag.textColorLight
                NightMode.Night -> tag.textColorDark
            }
            // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on a string it cannot read.
            val textColor = Color.parseColor(textColorHex)
            holder.binding.tvTag.setTextColor(textColor)
            // Same hue at a tenth of the alpha: an opaque text color with alpha 255 gives (0.1 ×
            // 255).toInt() = 25 here.
            holder.binding.cvTag.setCardBackgroundColor(
                Color.argb(
                    (0.1f * Color.alpha(textColor)).toInt(),
                    Color.red(textColor),
                    Color.green(textColor),
                    Color.blue(textColor)
                )
            )
        }else{
            // Recycled holders may still show an earlier item's chip, so GONE both hides it and
            // drops its space.
            holder.binding.cvTag.visibility = View.GONE
        }
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    /**
     * The private constructor means a VH can only be made from a parent, which inflates the
     * binding unattached so RecyclerView can attach it itself.
     */
    class VH private constructor(val binding: ItemBasicsBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ItemBasicsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

/*
 * Binds each VocabularyType into an inflated list item. It picks a background image URL from the
 * app's night mode setting, loads that URL into the icon with Glide, and fills in the title,
 * subtitle and lock badge. With the System setting, the choice follows the night bits of the
 * current configuration's uiMode.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spokenlist

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.databinding.ItemSpokenListBinding
import com.dorrinia.tantalk.model.NightMode
import com.dorrinia.tantalk.model.VocabularyType
import app.settings.AppSettings

class SpokenListAdapter :
    BaseQuickAdapter<VocabularyType, SpokenListAdapter.VH>() {

    /**
     * By default the VH inflates a fresh item binding that is not attached to the parent, because
     * RecyclerView attaches the view itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemSpokenListBinding =
            ItemSpokenListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: VocabularyType?) {
        // A null item leaves the holder as it is, so the holder keeps whatever it showed last.
        item ?: return
        val url = when (AppSettings.get().getNightMode()) {
            NightMode.Night -> {
                item.backgroundNightUrl
            }

            NightMode.Day -> {
                item.backgroundDailyUrl
            }

            NightMode.System -> {
                val nightMode = context.resources.configuration.uiMode
                // The mask keeps only the night bits. For example, a uiMode with UI_MODE_NIGHT_YES
                // gives the night URL, while NO, UNDEFINED or any other value gives the daily URL.
                when (nightMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                        item.backgroundDailyUrl
                    }

                    Configuration.UI_MODE_NIGHT_YES -> {
                        item.backgroundNightUrl
                    }

                    else -> item.backgroundDailyUrl
                }
            }
        }
        holder.binding.run {
            // A null url clears the recycled icon view so it drops its previous image.
            if (url != null) {
                Glide.with(context).load(url).into(ivSpokenIcon)
            } else {
                Glide.with(context).clear(ivSpokenIcon)
                ivSpokenIcon.setImageDrawable(null)
            }
            tvSpokenTitle.text = item.title
            tvSpokenSubTitle.text = item.subTitle
            // The unlock badge shows only for locked types. Setting it both ways resets recycled
            // holders.
            tvUnlock.isVisible = item.isLock
        }
    }
}

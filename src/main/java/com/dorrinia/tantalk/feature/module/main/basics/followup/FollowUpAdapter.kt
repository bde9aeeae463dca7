/*
 * Binds each VocabularyType to a card showing its title, subtitle, progress text and a free tag,
 * with margins and text sizes scaled by screen size. The screen size is read once per adapter and
 * applied on every bind. Taps pass the bound item to an optional handler. Each view holder
 * inflates one fixed layout and keeps its view binding.
 */
package com.dorrinia.tantalk.feature.module.main.basics.followup

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemCommonVocabularyFollowUpBinding
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.VocabularyType

class FollowUpAdapter : BaseQuickAdapter<VocabularyType, FollowUpAdapter.VH>() {
    /**
     * The value is captured on first bind, so this adapter instance ignores later changes to
     * ScreenType.type.
     */
    val screenTypeLazy by lazy {
        ScreenType.type
    }

    /**
     * When null, taps on a card do nothing.
     */
    var itemClickHandler: ((VocabularyType) -> Unit)? = null

    override fun onBindViewHolder(holder: VH, position: Int, item: VocabularyType?) {
        // A null item leaves the holder showing whatever it was last bound to.
        item?.let { data ->
            with(holder.binding) {
                tvTitle.text = data.title
                tvSubTitle.text = data.subTitle
                // Progress is filled from format_progress with finished and total counts, for
                // example 3 and 10.
                tvProgress.text =
                    d().getString(
                        R.string.format_progress,
                        data.finishedWordsNum,
                        data.wordsNum
                    )
                // The free tag is hidden for plus items.
                cvFreeTag.isVisible = !data.isPlus
                root.let {
                    // XL screens get spacing_6 on all four sides; every other size gets spacing_4.
                    val margin = when (screenTypeLazy) {
                        ScreenType.XL -> d().resources.getDimensionPixelSize(R.dimen.spacing_6)
                        else -> d().resources.getDimensionPixelSize(R.dimen.spacing_4)
                    }
                    // The cast needs the parent to supply MarginLayoutParams; assigning them back
                    // triggers a relayout.
                    val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(margin, margin, margin, margin)
                    it.layoutParams = layoutParams
                }

                // Dimensions are already in pixels
                tvTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    when (screenTypeLazy) {
                        ScreenType.S -> d().resources.getDimension(R.dimen.font_14)
                        ScreenType.M, ScreenType.L -> d().resources.getDimension(R.dimen.font_16)
                        ScreenType.XL -> d().resources.getDimension(R.dimen.font_18)
                    }
                )

                tvSubTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    when (screenTypeLazy) {
                        // The subtitle uses font_14 on XL screens and font_11 otherwise.
                        ScreenType.XL -> d().resources.getDimension(R.dimen.font_14)
                        else -> d().resources.getDimension(R.dimen.font_11)
                    }
                )

                // The listener is set again on each bind so a recycled view reports its current
                // item.
                root.setOnClickListener {
                    itemClickHandler?.invoke(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        // viewType is ignored, so every row uses the same layout.
        return VH(parent)
    }


    /**
     * The view is inflated with attachToRoot false so RecyclerView attaches it itself.
     */
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_common_vocabulary_follow_up, parent, false)
    ) {
        val binding: ItemCommonVocabularyFollowUpBinding

        init {
            binding = ItemCommonVocabularyFollowUpBinding.bind(itemView)
        }
    }
}

/*
 * Binds each VocabularyType to a card in the list that shows its title, subtitle, progress and a
 * free tag, and sizes text and margins for the current screen class. The screen class is read once
 * per adapter through a lazy property and reused for every bind. The ViewHolder inflates and binds
 * the card layout one time, and onBindViewHolder only fills it in. A tap on a card is passed to
 * itemCallback with the bound item, so the owner decides what the tap does.
 */
package com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.setMargins
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemCommonVocabularyFollowUpBinding
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.VocabularyType

class PracticeVocTypeAdapter : BaseQuickAdapter<VocabularyType, PracticeVocTypeAdapter.VH>() {

    /**
     * Read on the first bind and cached after that, so a later change to ScreenType.type does not
     * reach this adapter instance.
     */
    private val screenType: ScreenType by lazy {
        ScreenType.type
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: VocabularyType?) {
        // A null item leaves the holder as it is.
        val safeItem = item ?: return
        holder.binding.run {
            tvTitle.text = safeItem.title
            val subTitle = safeItem.subTitle
            tvSubTitle.text = subTitle
            // Shows finished against total words, for example 3 and 10, through the
            // format_progress string.
            tvProgress.text = context.getString(
                R.string.format_progress,
                safeItem.finishedWordsNum,
                safeItem.wordsNum,
            )
            safeItem.run {
                // The free tag shows only for items that are not plus.
                cvFreeTag.isVisible = !isPlus
            }
            root.run {
                // The cast needs margin-capable params, which RecyclerView item params are.
                // Assigning layoutParams back makes the view lay itself out again with the new
                // margins.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    val marginSpace = when (screenType) {
                        ScreenType.XL -> this@PracticeVocTypeAdapter.context.resources
                            .getDimensionPixelSize(R.dimen.spacing_6)
                        else -> this@PracticeVocTypeAdapter.context.resources
                            .getDimensionPixelSize(R.dimen.spacing_4)
                    }
                    // Applies the same margin to all four sides: spacing_6 on XL and spacing_4 on
                    // every other screen class.
                    setMargins(marginSpace)
                }
                setOnClickListener {
                    // itemCallback is read when the tap happens, so it can be set after binding,
                    // and a null callback makes taps do nothing.
                    itemCallback?.invoke(safeItem)
                }
            }
            // This when has no else branch, so it must cover every ScreenType value.
            val textSizeId = when (screenType) {
                ScreenType.S -> R.dimen.font_14
                ScreenType.L, ScreenType.M -> R.dimen.font_16
                ScreenType.XL -> R.dimen.font_18
            }
            // getDimension already returns pixels, so the unit must be PX; a unit such as SP would
            // scale the size a second time.
            tvTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(textSizeId),
            )
            tvSubTitle.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                when (screenType) {
                    ScreenType.XL -> context.resources.getDimension(R.dimen.font_14)
                    else -> context.resources.getDimension(R.dimen.font_11)
                },
            )
        }
    }

    /**
     * The unused context parameter does not matter, because VH inflates from the parent's context.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        VH(parent)

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_common_vocabulary_follow_up, parent, false)
    ) {

        val binding = ItemCommonVocabularyFollowUpBinding.bind(itemView)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    var itemCallback: ((VocabularyType) -> Unit)? = null
}

/*
 * Binds SpeechExplanation items to fixed-height cards, colours the selected item differently, and
 * gives each card a click listener. The activity sets itemHeight and selectionListener before it
 * attaches the adapter. Every bind reads itemHeight, so a later change affects only rows that are
 * bound again.
 */
package com.dorrinia.tantalk.feature.module.main.basics.speechexplanation

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.aicall.SwitchListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemSpeechExplanationBinding
import com.dorrinia.tantalk.model.SpeechExplanation

class SpeechExplanationAdapter(val data: List<SpeechExplanation>) : BaseQuickAdapter<SpeechExplanation, SpeechExplanationAdapter.VH>(data) {

    /**
     * Row height in pixels, applied on every bind; it stays 0 until the activity sets it.
     */
    var itemHeight: Int = 0
    var selectionListener: SwitchListener? = null


    class VH(parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_speech_explanation, parent, false) ) {

        /**
         * Bound once per holder, so each bind reuses the same view references.
         */
        val binding = ItemSpeechExplanationBinding.bind(itemView)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: SpeechExplanation?
    ) {
        val vh = holder
        // A null item leaves the recycled view unchanged.
        val explanation = item?: return

        with(vh.binding) {
            // Reassigning layoutParams makes the view lay out again with the new height, while the
            // width is kept.
            root.layoutParams = root.layoutParams.also {
                it.width = it.width
                it.height = itemHeight
            }

            tvTitle.text = explanation.title
            tvSubTitle.text = explanation.subTitle

            // Colours are set in both branches so that a recycled card that was once selected does
            // not keep its old colours.
            val bgcColor = if (explanation.isSelect) ContextCompat.getColor(context, R.color.primary)else ContextCompat.getColor(context, R.color.surface_container)
            val tColor = if (explanation.isSelect) Color.WHITE else ContextCompat.getColor(context, R.color.on_surface)
            val sColor = if (explanation.isSelect) Color.WHITE else ContextCompat.getColor(context, R.color.on_surface_variant)

            cvSpeechExplanation.setCardBackgroundColor(bgcColor)
            tvTitle.setTextColor(tColor)
            tvSubTitle.setTextColor(sColor)

            // A new listener is created on each bind and holds the explanation and position bound
            // now, so a recycled card never reports stale data.
            cvSpeechExplanation.setOnClickListener(
                ItemClickListener(this@SpeechExplanationAdapter, explanation, position, 0)
            )
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        group: ViewGroup,
        type: Int
    ): VH {
        // VH inflates from the parent's context, so the context parameter is not needed.
        return VH(group)
    }
}

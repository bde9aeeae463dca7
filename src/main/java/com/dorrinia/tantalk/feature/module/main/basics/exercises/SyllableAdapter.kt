/*
 * Lists the syllable splits of a scored word using BaseQuickAdapter, which owns the syllables list
 * passed in. Each row inflates item_syllable and shows its split's phonetic through the
 * format_split_phonetic string.
 */
package com.dorrinia.tantalk.feature.module.main.basics.exercises

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemSyllableBinding
import com.dorrinia.tantalk.model.ScoreInfo

class SyllableAdapter(private val syllables: MutableList<ScoreInfo.WordDetail.Detail.Split>) :
    BaseQuickAdapter<ScoreInfo.WordDetail.Detail.Split, SyllableAdapter.VH>(syllables) {

    class VH private constructor(val binding: ItemSyllableBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Inflates with attachToRoot false so the RecyclerView can attach the row itself, using
         * the parent's layout params.
         */
        constructor(parent: ViewGroup) : this(
            ItemSyllableBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_syllable, parent, false)
            )
        )
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ScoreInfo.WordDetail.Detail.Split?) {
        // A null item leaves whatever text the recycled row already shows.
        item?.apply {
            holder.binding.tvPhonetic.text = holder.binding.tvPhonetic.context.getString(
                R.string.format_split_phonetic, phonetic
            )
        }
    }
}

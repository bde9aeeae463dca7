/*
 * Lists Detail.Split entries, one row per entry, each showing its phonetic value placed into the
 * format_split_phonetic string.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemSyllableBinding
import com.dorrinia.tantalk.model.Detail

class SyllableAdapter(
    val data: List<Detail.Split>
) : BaseQuickAdapter<Detail.Split, SyllableAdapter.VH>(data) {

    /**
     * The holder inflates item_syllable and binds it once, so each rebind reuses the same binding.
     */
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_syllable, parent, false)) {
        val binding: ItemSyllableBinding = ItemSyllableBinding.bind(itemView)
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Detail.Split?) {
        item ?: return
        holder.binding.tvPhonetic.run {
            // The phonetic is passed as the format argument, so the resource sets the text around
            // it.
            text = context.getString(R.string.format_split_phonetic, item.phonetic)
        }
    }
}

/*
 * Shows a single optional topic row, putting the pair's first value in the name view and its
 * trimmed second value in the description view.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseSingleItemAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemChatTopicBinding

class ChatTopicAdapter(item: Pair<String, String>?) :
    BaseSingleItemAdapter<Pair<String, String>, ChatTopicAdapter.VH>(item) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * A null item returns without touching the views, so they keep whatever text they already had.
     */
    override fun onBindViewHolder(holder: VH, item: Pair<String, String>?) {
        if (item == null) {
            return
        }
        holder.binding.apply {
            tvName.text = item.first
            tvDescription.text = item.second.trim()
        }
    }

    /**
     * Inflates item_chat_topic without attaching it, since RecyclerView adds the view itself.
     */
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_chat_topic,
            parent,
            false
        )
    ) {
        val binding = ItemChatTopicBinding.bind(itemView)
    }
}

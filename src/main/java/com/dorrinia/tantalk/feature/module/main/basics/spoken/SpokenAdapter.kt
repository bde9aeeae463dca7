/*
 * Shows a list that mixes header rows and sentence rows, picking each row's view type from the
 * class of its item. The adapter itself holds the playing and focused positions, and the sentence
 * delegate gets the adapter so it can read them. Helpers look up sentences by id or by position.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemSpokenHeaderBinding
import com.dorrinia.tantalk.databinding.ItemSpokenSentenceBinding

class SpokenAdapter : BaseMultiItemAdapter<SpokenItem>() {

    var listener: SpokenFragmentAdapterPair? = null

    /**
     * Starts at -1, which is no item's index.
     */
    var playingPosition: Int = -1

    // 聚焦的 position 索引
    var focusedPosition: Int = -1

    init {
        // 0: 头部，1: 句子
        addItemType(0, SpokenHeaderDelegate())
        addItemType(1, SpokenItemDelegate(this))

        // A SentenceItem maps to type 1; anything else falls to type 0, the header.
        onItemViewType { position, list ->
            if (list[position] is SentenceItem) 1 else 0
        }
    }

    // 根据 sentenceId 查找句子项
    fun findSentenceById(sentenceId: String): SentenceItem? {
        // A linear scan that returns the first sentence with a matching id, or null.
        return this.items.filterIsInstance<SentenceItem>().find {
            it.spokenSentence.sentenceId == sentenceId
        }
    }

    // 判断 holder 是否为聚焦状态
    fun isFocusedItem(holder: ItemVH) : Boolean {
        // Compares the holder's position in this adapter's own list.
        return holder.absoluteAdapterPosition == focusedPosition
    }

    fun getItemAt(position: Int) : SentenceItem? {
        // An index out of range throws here; an item that is not a sentence gives null.
        val item = items[position]
        return when (item) {
            is SentenceItem -> item
            else -> null
        }
    }

    class HeaderVH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_spoken_header, parent, false)
    ) {
        val binding = ItemSpokenHeaderBinding.bind(itemView)
    }

    class ItemVH(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_spoken_sentence, parent, false)) {
        val binding = ItemSpokenSentenceBinding.bind(itemView)
    }
}

/*
 * Shows the FreeTrain sections through BaseMultiItemAdapter, rendering SectionType.ChatSectionType
 * items with ChatSectionDelegate and every other SectionType with ReadSectionDelegate. The click
 * callback set by FreeTrainProvider lives in listener, and a recycled view pool and a span count
 * are exposed as lazy values. Each delegate is handed this adapter.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.room.f_2
import app.dispatch.AdapterCallback
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemChatSectionBinding
import com.dorrinia.tantalk.databinding.ItemReadSectionBinding
import com.dorrinia.tantalk.model.SectionType

/**
 * 句子及对话场景的适配器
 */
class SectionAdapter : BaseMultiItemAdapter<SectionType>() {

    var listener: AdapterCallback? = null

    /**
     * The shared RecycledViewPool is created only on first access to value.
     */
    val lazyDelegate = lazy { RecyclerView.RecycledViewPool() }

    /** Columns of the scene grids: as many as fit spacing_200 wide columns, at least 2. */
    val spanCount = lazy(f_2(this, 12))

    init {
        addItemType(0, ChatSectionDelegate(this))
        addItemType(1, ReadSectionDelegate(this))
        // Chat sections use view type 0 and read sections 1.
        onItemViewType { position, list -> if (list[position] is SectionType.ChatSectionType) 0 else 1 }
    }

    /**
     * Inflates with the parent for layout params but attachToRoot false, as RecyclerView attaches
     * holder views itself.
     */
    class ChatSectionViewHolder(group: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(group.context).inflate(R.layout.item_chat_section, group, false)
    ) {

        val binding = ItemChatSectionBinding.bind(this.itemView)
    }

    class ReadSectionViewHolder(group: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(group.context).inflate(R.layout.item_read_section, group, false)
    ) {

        val binding = ItemReadSectionBinding.bind(this.itemView)
    }
}

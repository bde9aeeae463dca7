/*
 * Shows ChatSection items in two layouts: position 0 uses view type 0, drawn by FreeChatDelegate,
 * and every later position uses type 1, drawn by ChatSectionsDelegate; both delegates get this
 * adapter.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.dorrinia.tantalk.databinding.ItemChatSectionsBinding
import com.dorrinia.tantalk.databinding.ItemFreeChatBinding
import com.dorrinia.tantalk.model.ChatSection

class ChatSectionsAdapter : BaseMultiItemAdapter<ChatSection>(emptyList()) {

    init {
        addItemType(0, FreeChatDelegate(this))
        addItemType(1, ChatSectionsDelegate(this))
        // The type depends only on the position, never on the item, so whatever item is first is
        // drawn as the free-chat row.
        onItemViewType { position, _ -> if (position == 0) 0 else 1 }
    }

    class ChatSectionsViewHolder(val binding: ItemChatSectionsBinding) :
        RecyclerView.ViewHolder(binding.root)

    class FreeChatViewHolder(val binding: ItemFreeChatBinding) :
        RecyclerView.ViewHolder(binding.root)
}

/*
 * Binds CustomConversation items to item_custom_conversation rows through BaseQuickAdapter. On
 * each bind, the row's name is set, and its content area and its right menu area each get a new
 * ConversationItemClickHandler that carries the item, with code 0 for the content and 1 for the
 * menu.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemCustomConversationBinding
import com.dorrinia.tantalk.model.scene.CustomConversation

class CustomConversationListAdapter :
    BaseQuickAdapter<CustomConversation, CustomConversationListAdapter.VH>() {
    var clickListener: ListActivityHolder? = null

    /**
     * The holder inflates its own row with attachToRoot false, because RecyclerView attaches the
     * view itself. The view binding is created once per holder and reused when the holder is
     * rebound.
     */
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_custom_conversation,
            parent,
            false
        )
    ) {
        val binding: ItemCustomConversationBinding = ItemCustomConversationBinding.bind(itemView)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: CustomConversation?
    ) {
        holder.binding.let { binding ->
            item ?: return
            binding.rightMenu.findViewById<TextView>(R.id.tv_name).text = item.name
            // The listeners are replaced on every bind, so a recycled row acts on its current item
            // rather than a previous one.
            binding.rightMenu.findViewById<ConstraintLayout>(R.id.cl_content)
                .setOnClickListener(ConversationItemClickHandler(this@CustomConversationListAdapter, item, 0))
            binding.rightMenu.findViewById<ConstraintLayout>(R.id.cl_right_menu)
                .setOnClickListener(ConversationItemClickHandler(this@CustomConversationListAdapter, item, 1))
        }
    }
}

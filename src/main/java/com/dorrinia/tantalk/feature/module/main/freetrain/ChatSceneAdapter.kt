/*
 * Shows a list of ChatScene items, one row each from the item_chat_scene layout, with the scene
 * name as text and its icon loaded through ImageLoader into ivIcon.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemChatSceneBinding
import com.dorrinia.tantalk.model.ChatScene
import imageloader.ImageLoader

class ChatSceneAdapter : BaseQuickAdapter<ChatScene, ChatSceneAdapter.VH>() {
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_chat_scene, parent, false)
    ) {
        val binding = ItemChatSceneBinding.bind(itemView)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: ChatScene?) {
        // A null item returns before any view is touched, so a recycled row keeps the name and
        // icon it showed before.
        val data = item ?: return
        with(holder.binding) {
            tvName.text = data.name
            // getDimension gives the spacing_32 size in pixels as a float, and toInt drops the
            // fraction before it is passed as the size argument.
            ImageLoader.loadImage(
                context,
                data.iconUrl,
                context.resources.getDimension(R.dimen.spacing_32).toInt(),
                ivIcon
            )
        }
    }
}

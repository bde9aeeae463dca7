/*
 * Lists scene descriptions in a RecyclerView, each row showing a Chinese and an English text from
 * item_scene_desc.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemSceneDescBinding
import com.dorrinia.tantalk.model.scene.SceneDescription

class CustomConversationDetailAdapter :
    BaseQuickAdapter<SceneDescription.Description, CustomConversationDetailAdapter.VH>() {
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_scene_desc, parent, false)
    ) {
        /**
         * Bound once when the holder is made, so each bind reuses the same view references.
         */
        val binding: ItemSceneDescBinding = ItemSceneDescBinding.bind(itemView)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: SceneDescription.Description?) {
        holder.binding.apply {
            // A null item returns before anything is set, so the row's views keep whatever they
            // showed before.
            val it = item ?: return
            tvDescChinese.text = it.chinese
            // A blank text hides its view. For example, the first row shows only Chinese when the
            // scene's English summary is empty.
            tvDescChinese.isGone = tvDescChinese.text.isBlank()
            tvDescEnglish.text = it.english
            tvDescEnglish.isGone = tvDescEnglish.text.isBlank()
        }
    }
}

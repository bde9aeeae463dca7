/*
 * Shows the Chinese and English text of each SceneDescription.Description in an item_scene_desc
 * row. Either line is hidden when its text is blank, and a row with a null item is left unbound.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.diyscene.scenedetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemSceneDescBinding
import com.dorrinia.tantalk.model.scene.SceneDescription

class SceneDescAdapter : BaseQuickAdapter<SceneDescription.Description, SceneDescAdapter.VH>() {

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_scene_desc, parent, false)
    ) {
        val binding = ItemSceneDescBinding.bind(itemView)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: SceneDescription.Description?) {
        item ?: return
        val binding = holder.binding
        binding.tvDescChinese.apply {
            text = item.chinese
            // Visibility is read back from the TextView after its text is set. Empty or
            // whitespace-only text gives GONE, which frees the space. For example, chinese "  "
            // collapses while english "Hi" stays.
            visibility = if (getText().isNotBlank()) View.VISIBLE else View.GONE
        }
        binding.tvDescEnglish.apply {
            text = item.english
            // Both branches are set on every bind because rows are recycled. Without the VISIBLE
            // branch, a row that was hidden once would stay hidden.
            visibility = if (getText().isNotBlank()) View.VISIBLE else View.GONE
        }
    }
}

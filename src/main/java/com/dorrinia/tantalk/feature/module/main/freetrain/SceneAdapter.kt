/*
 * Shows a list of Scene items, each row with the scene's name and an icon loaded from the scene's
 * URL. BaseQuickAdapter calls onCreateViewHolder to build a VH, then onBindViewHolder with a
 * nullable item to fill that holder's binding.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemSceneBinding
import com.dorrinia.tantalk.model.Scene
import imageloader.ImageLoader

class SceneAdapter : BaseQuickAdapter<Scene, SceneAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): SceneAdapter.VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: SceneAdapter.VH, position: Int, item: Scene?
    ) {
        // A null item skips the whole block, so a recycled row keeps the name and icon it showed
        // before.
        item?.apply {
            holder.binding.apply {
                tvName.text = item.name
                // getDimension returns a density-scaled pixel value as a float, and toInt drops
                // the fraction before it is passed to the loader.
                ImageLoader.loadImage(
                    context,
                    item.iconUrl,
                    context.resources.getDimension(R.dimen.spacing_32).toInt(),
                    ivIcon
                )
            }
        }
    }

    /**
     * The row is inflated with attachToRoot false so RecyclerView attaches it, and the binding is
     * created once per holder and reused on every rebind.
     */
    class VH(group: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(group.context).inflate(R.layout.item_scene, group, false)
    ) {
        val binding = ItemSceneBinding.bind(itemView)
    }
}

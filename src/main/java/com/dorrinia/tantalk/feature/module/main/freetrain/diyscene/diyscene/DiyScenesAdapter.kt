/*
 * Binds each DiyScene into an item_diy_scene row through views found inside rightMenuLayout, and
 * shows the scene's name. A tap on the content area sends the scene to listener.scheduleSetting,
 * and a tap on the right menu sends it to listener.delete. Each click reads listener when it
 * fires, so the listener can be set after the rows are bound.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.diyscene.diyscene

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemDiySceneBinding
import com.dorrinia.tantalk.model.scene.DiyScene
import listener.CalendarSelectListener

internal class DiyScenesAdapter :
    BaseQuickAdapter<DiyScene, DiyScenesAdapter.VH>() {

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_diy_scene, parent, false)
    ) {
        val binding = ItemDiySceneBinding.bind(itemView)
    }

    /**
     * While this is null, taps on a row do nothing.
     */
    var listener : CalendarSelectListener? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: DiyScene?) {

        // A null item is skipped, so a recycled row keeps its old text and click handlers.
        item ?: return

        holder.binding.apply {

            with(rightMenuLayout) {
                findViewById<TextView>(R.id.tv_name).text = item.name

                // Each bind replaces the handler, so a recycled row reports the item it shows now.
                findViewById<ConstraintLayout>(R.id.cl_content).setOnClickListener {
                    listener?.scheduleSetting(item)
                }

                findViewById<ConstraintLayout>(R.id.cl_right_menu).setOnClickListener {
                    listener?.delete(item)
                }
            }

        }
    }
}

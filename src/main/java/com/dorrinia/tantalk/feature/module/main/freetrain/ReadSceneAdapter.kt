/*
 * Binds each ReadScene to a row showing its title and subtitle. The holder inflates the row once
 * and keeps its binding, so binding only sets text.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemReadSceneBinding
import com.dorrinia.tantalk.model.ReadScene

/**
 * 阅读场景列表
 */
internal class ReadSceneAdapter : BaseQuickAdapter<ReadScene, ReadSceneAdapter.VH>() {
    internal class VH(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_read_scene, parent, false)) {
        val binding = ItemReadSceneBinding.bind(itemView)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ReadScene?) {
        val binding = holder.binding
        // A null item leaves the recycled row's text unchanged.
        item?.let {
            binding.tvTitle.text = it.title
            binding.tvSubTitle.text = it.subTitle
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)
}

/*
 * Shows a list of avatar strings, each loaded by Glide into the image view of an inflated item
 * layout.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemAvatarBinding

/**
description: 免费训练，头像适配器
 */
class AvatarAdapter : BaseQuickAdapter<String, AvatarAdapter.VH>() {

    /**
     * Each holder inflates its own ItemAvatarBinding from the parent's context without attaching
     * it, because RecyclerView attaches item views itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemAvatarBinding = ItemAvatarBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        val vh = holder
        val avatar = item
        val glide = Glide.with(context)
        if (avatar != null) {
            // A failed load falls back to default_avatar, while a null item skips loading.
            glide.load(avatar).error(R.drawable.default_avatar).into(vh.binding.ivAvatar)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }
}

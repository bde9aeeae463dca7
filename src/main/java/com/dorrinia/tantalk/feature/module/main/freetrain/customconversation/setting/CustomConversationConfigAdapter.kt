package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemSceneSettingMultiBinding
import com.dorrinia.tantalk.databinding.ItemSceneSettingSingleBinding
import com.dorrinia.tantalk.model.scene.CustomConversationSetting
import app.dispatch.AdapterCallback

class CustomConversationConfigAdapter(
    var editable: Boolean = false
) : BaseMultiItemAdapter<CustomConversationSetting>() {

    var itemListener: AdapterCallback? = null

    /**
     * Created on first access only, not when the adapter is built.
     */
    val sharedValue by lazy(androidx.room.j_2(23))

    /**
     * Each delegate is registered under its ItemType ordinal, so reordering the ItemType entries
     * changes which delegate a view type gets.
     */
    init {
        addItemType(ItemType.Single.ordinal, SingleSettingDelegate(this))
        addItemType(ItemType.Multi.ordinal, MultiItemBinder(this))

        onItemViewType(androidx.media3.exoplayer.image.a_2(19))
    }

    /**
     * Inflated without attaching to the parent, because RecyclerView attaches item views itself.
     */
    class SingleVH(parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_scene_setting_single, parent, false)) {
        val binding = ItemSceneSettingSingleBinding.bind(itemView)
    }

    class MultiVH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_scene_setting_multi, parent, false)) {
        val binding = ItemSceneSettingMultiBinding.bind(itemView)
    }
}

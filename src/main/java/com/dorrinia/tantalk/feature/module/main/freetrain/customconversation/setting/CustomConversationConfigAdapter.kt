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

    /** Told when a row asks to add or remove one of its sub-items. */
    var listener: SubItemListener? = null

    interface SubItemListener {
        fun onAddSubItem(settingPosition: Int)
        fun onRemoveSubItem(settingPosition: Int, subItemPosition: Int)
    }

    /**
     * Created on first access only, not when the adapter is built.
     */
    val sharedValue by lazy { CustomConversationSettingSubItemAdapter() }

    /**
     * Each delegate is registered under its SettingItemType ordinal, so reordering the SettingItemType entries
     * changes which delegate a view type gets.
     */
    init {
        addItemType(SettingItemType.Single.ordinal, SingleSettingDelegate(this))
        addItemType(SettingItemType.Multi.ordinal, MultiItemBinder(this))

        // The tasks setting is the one row with several sub-items.
        onItemViewType { position, list ->
            if (list[position].isTasksSetting()) SettingItemType.Multi.ordinal else SettingItemType.Single.ordinal
        }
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

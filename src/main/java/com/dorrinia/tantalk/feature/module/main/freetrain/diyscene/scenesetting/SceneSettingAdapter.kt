/*
 * Multi-type list adapter that shows each SceneSetting as a single or multi row, using the ordinal
 * of its type as the view type. Each row kind is registered with a listener that is given this
 * adapter.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.diyscene.scenesetting

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.dorrinia.tantalk.databinding.ItemSceneSettingMultiBinding
import com.dorrinia.tantalk.databinding.ItemSceneSettingSingleBinding
import com.dorrinia.tantalk.model.scene.SceneSetting

import callback.CalendarSelectListener

class SceneSettingAdapter() :
    BaseMultiItemAdapter<SceneSetting>() {

    /**
     * Must be assigned before any access, or reading it throws.
     */
    lateinit var listener: CalendarSelectListener

    /**
     * Changing it does not rebind existing rows by itself.
     */
    var editable: Boolean = false

    /**
     * Created once on first access, so every caller gets the same pool.
     */
    val subItemPool by lazy { RecyclerView.RecycledViewPool() }

    init {
        addItemType(SceneSettingItemType.Single.ordinal, SingleItemListener(this))
        addItemType(SceneSettingItemType.Multi.ordinal, MultiItemListener(this))
        // the view type follows the type of each setting
        onItemViewType { position, list -> list[position].type.ordinal }
    }

    class MultiVH private constructor(val binding: ItemSceneSettingMultiBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Inflates against the parent without attaching, since RecyclerView adds the view itself.
         */
        constructor(parent: ViewGroup) : this(
            ItemSceneSettingMultiBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    class SingleVH private constructor(val binding: ItemSceneSettingSingleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        constructor(parent: ViewGroup) : this(
            ItemSceneSettingSingleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}

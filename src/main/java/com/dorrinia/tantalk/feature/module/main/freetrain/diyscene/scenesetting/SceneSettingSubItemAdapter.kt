/*
 * Binds each sub item to a row with an editable text field, a clear button and a delete button.
 * Each bind resets the row's text, hint, enabled state, length filter, focus listener and text
 * watcher. A recycled row therefore keeps nothing from the item it showed before.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.diyscene.scenesetting

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.databinding.ItemSceneSettingSubItemBinding
import com.dorrinia.tantalk.feature.module.main.basics.ipa.PhonicClickListener
import com.dorrinia.tantalk.model.scene.SceneSetting

import app.text.MaxLengthFilter

class SceneSettingSubItemAdapter :
    BaseQuickAdapter<SceneSetting.SubItem, SceneSettingSubItemAdapter.VH>() {

    var listener: OnSubItemChangedListener? = null

    var editable = false

    override fun onBindViewHolder(holder: VH, position: Int, item: SceneSetting.SubItem?) {
        // A null item leaves the row as it was last bound.
        if (item == null) return
        holder.binding.apply {
            // The old watcher must be removed before setText, or setting this item's text would
            // fire it for the previous binding.
            holder.watcher?.let { etItem.removeTextChangedListener(it) }
            etItem.setText(item.value)
            etItem.hint = item.placeholder
            etItem.isEnabled = editable
            // Replaces all filters, so only this item's max applies.
            etItem.filters = arrayOf<InputFilter>(MaxLengthFilter(item.max, OverLengthHandler(item)))
            etItem.onFocusChangeListener = DefaultFocusChangeListener(holder, etItem, 1)
            // A new watcher is added on each bind after the row's previous one is removed, so a
            // recycled row carries only one.
            holder.watcher = SubItemTextWatcher(holder, etItem, this@SceneSettingSubItemAdapter, position, 1)
                .also { etItem.addTextChangedListener(it) }

            // Clearing goes through the attached watcher, just as typing does.
            ivClear.setOnClickListener { etItem.text.clear() }

            // Delete shows only while editing with two or more sub items. For example, a list of
            // one has no delete button, so the last item stays.
            ivDelete.isVisible = editable && items.size > 1
            ivDelete.setOnClickListener(
                PhonicClickListener(
                    this@SceneSettingSubItemAdapter,
                    position,
                    4
                )
            )
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    class VH private constructor(val binding: ItemSceneSettingSubItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind; kept so the next bind can remove it.
         */
        var watcher: TextWatcher? = null

        constructor(parent: ViewGroup) : this(
            ItemSceneSettingSubItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }
}

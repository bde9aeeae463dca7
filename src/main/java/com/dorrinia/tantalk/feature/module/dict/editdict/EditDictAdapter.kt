/*
 * Binds Dictionary rows whose controls depend on listType. In SelectType a tap flips the row's
 * visible flag and a check icon shows it. In MoveType the row is disabled and a drag handle
 * appears. Listeners are attached once per holder in onCreateViewHolder and look up the position
 * when fired, so recycled holders act on whatever item they currently show.
 */
package com.dorrinia.tantalk.feature.module.dict.editdict

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemDictionarySettingBinding
import com.dorrinia.tantalk.model.Dictionary
import listtype.ListType
import listtype.MoveType
import listtype.SelectType

/**
 * 编辑当前选中词典的适配器
 */
class EditDictAdapter(layoutResId: Int) : BaseQuickAdapter<Dictionary, EditDictAdapter.VH>() {

    /**
     * This must be SelectType or MoveType before any bind; null or any other value makes
     * onBindViewHolder throw.
     */
    var listType: ListType? = null
    var listener: EditDictActivityHolder? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val vh = VH(parent)
        vh.binding.apply {
            // The handle's touch listener receives this adapter and the holder, not a fixed
            // position.
            ivMove.setOnTouchListener(EditDictTouchListener(this@EditDictAdapter, vh, 0))
            container.setOnClickListener {
                val position = vh.bindingAdapterPosition
                // If getItem finds no item for the current position, the tap is ignored.
                val item = getItem(position) ?: return@setOnClickListener
                // The Dictionary is changed in place and only its row is rebound, so the check
                // icon follows the new flag.
                item.visible = !item.visible
                notifyItemChanged(position)
            }
        }
        return vh
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: Dictionary?) {
        val item = item ?: return
        with(holder.binding) {
            tvDictionary.text = item.displayName
            ivMove.isVisible = (listType == MoveType)
            ivSelect.isVisible = (listType == SelectType && item.visible)
            when (listType) {
                SelectType -> container.isEnabled = true
                MoveType -> container.isEnabled = false
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    inner class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_dictionary_setting, parent, false
        )
    ) {
        val binding = ItemDictionarySettingBinding.bind(itemView)
    }
}

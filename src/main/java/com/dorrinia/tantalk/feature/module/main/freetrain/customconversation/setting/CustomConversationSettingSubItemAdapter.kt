/*
 * Binds the sub-item rows of one setting: each row's EditText shows the sub-item's value, hint and
 * length limit, and edits flow through a SettingTextWatcher toward the view model, while delete
 * taps go to changeListener with the row index. MultiItemBinder sets isEditable and changeListener
 * on each bind of a setting row, so both are in place before these rows bind.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.text.MaxLengthFilter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemSceneSettingSubItemBinding
import com.dorrinia.tantalk.model.scene.CustomConversationSetting

class CustomConversationSettingSubItemAdapter :
    BaseQuickAdapter<CustomConversationSetting.SubItem, CustomConversationSettingSubItemAdapter.VH>() {

    /**
     * Read only during bind, so a change shows up after the rows rebind.
     */
    var isEditable: Boolean = false

    var changeListener: CustomConversationAdapterPosition? = null

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH = VH(parent)

    override fun onBindViewHolder(holder: VH, position: Int, item: CustomConversationSetting.SubItem?) {
        if (item == null) return
        with(holder.binding) {
            // The watcher of the holder's last bind (kept in the tag) goes before the text is set.
            etItem.removeTextChangedListener(etItem.tag as TextWatcher?)
            etItem.setText(item.value)
            // 1. 设置占位符
            etItem.hint = item.placeholder
            // 2. 响应 editable 状态，控制输入框是否可编辑
            etItem.isEnabled = isEditable
            // 3. 设置字符限制
            etItem.filters = arrayOf<InputFilter>(MaxLengthFilter(item.max, MaxLengthExceededListener(item)))
            // 4. 控制清空按钮（iv_clear）显隐
            etItem.onFocusChangeListener = ClearButtonFocusListener(holder, etItem, 1)
            // The watcher is kept in the tag so the next bind of this recycled holder can detach
            // it; otherwise older watchers would keep writing their own positions as this row's
            // text changes.
            etItem.tag = SettingTextWatcher(holder, etItem, this@CustomConversationSettingSubItemAdapter, position, 1)
            etItem.addTextChangedListener(etItem.tag as TextWatcher)
            ivClear.setOnClickListener {
                etItem.text?.clear()
            }
            // 5. 删除按钮显隐及删除逻辑
            ivDelete.isGone = !isEditable || items.size <= 1
            ivDelete.setOnClickListener {
                changeListener?.onRemoveSubItem(position)
            }
        }
    }

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_scene_setting_sub_item, parent, false)
    ) {
        val binding: ItemSceneSettingSubItemBinding = ItemSceneSettingSubItemBinding.bind(itemView)
    }
}

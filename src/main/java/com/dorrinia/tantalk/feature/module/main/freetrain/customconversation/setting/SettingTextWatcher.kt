/*
 * Pushes each edit of a setting row's EditText into the view model and refreshes the clear icon
 * and save button. Type 0 serves a single-value row of CustomConversationConfigAdapter, where the
 * value is sub-item 0 of the setting at position; any other type serves a sub-item row, where
 * position is the sub-item index and the setting index comes from the adapter's changeListener.
 * The item listener's kind picks the host: 16 means CustomConversationFragment, anything else
 * CustomConversationSettingActivity.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.CustomConversationFragment

class SettingTextWatcher(
    private val holder: RecyclerView.ViewHolder,
    private val editText: EditText,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val type:Int = 0
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // Nothing happens before a change for any type; all work is in afterTextChanged.
        when(type){
            else -> {}
        }
    }
    private fun onEditEventB(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        when(type){
            else -> {}
        }
    }

    private fun onEditEventD(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        when(type){
            0->{ //CustomConversationConfigAdapter.SingleVH
                with((holder as CustomConversationConfigAdapter.SingleVH).binding) {
                    // Same rule as ClearButtonFocusListener, so the icon appears or hides as text
                    // is typed or cleared while focused.
                    ivClear.isVisible = editText.isFocused && editText.text.isNotBlank()
                    (adapter as CustomConversationConfigAdapter).itemListener?.apply {
                        val value = etItem.text.toString()
                        when (kind) {
                            16 -> {
                                (target as CustomConversationFragment).apply {
                                    viewModel.updateSubItemValue(position, 0, value)
                                    updateSaveButtonState()
                                }
                            }

                            else -> {
                                (target as CustomConversationSettingActivity).apply {
                                    sceneViewModel.updateSubItemValue(position, 0, value)
                                    // updateSubItemValue does not reset liveState, so the current
                                    // state is passed to updateSaveButton here to refresh the
                                    // button.
                                    sceneViewModel.liveState.value?.let { updateSaveButton(it) }
                                }
                            }
                        }
                    }
                }
            }
            else->{
                //CustomConversationSettingSubItemAdapter.VH
                with((holder as CustomConversationSettingSubItemAdapter.VH).binding) {
                    ivClear.isVisible = editText.isFocused && editText.text.isNotBlank()
                    (adapter as CustomConversationSettingSubItemAdapter).changeListener?.let { changeListener ->
                        val value = etItem.text.toString()
                        changeListener.adapter.itemListener?.apply {
                            // Comes from the CustomConversationAdapterPosition that
                            // MultiItemBinder set on the shared inner adapter at its latest bind.
                            val settingPosition = changeListener.position
                            when (kind) {
                                16 -> {
                                    (target as CustomConversationFragment).apply {
                                        viewModel.updateSubItemValue(settingPosition, position, value)
                                        updateSaveButtonState()
                                    }
                                }

                                else -> {
                                    (target as CustomConversationSettingActivity).apply {
                                        sceneViewModel.updateSubItemValue(settingPosition, position, value)
                                        sceneViewModel.liveState.value?.let { updateSaveButton(it) }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Handles the two toolbar taps of EditDictActivity, chosen by the action index given at
 * construction. Action 0 closes the screen through finishWithResult. Any other action toggles
 * between SelectType and MoveType, saving the current order when it leaves MoveType, then passes
 * the new type to the adapter and relabels the switch button.
 */
package com.dorrinia.tantalk.feature.module.dict.editdict

import android.view.View
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import listtype.MoveType
import listtype.SelectType

/**
 * 点击事件监听器
 */
class EditDictClickListener(
    private val activity: EditDictActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finishWithResult()
            }

            else -> {
                val viewModel = activity.dictViewModel
                if (viewModel.listType == MoveType) {
                    //保存更新
                    val dictionaries = activity.adapter.items
                    viewModel.launchInViewModelScope {
                        viewModel.saveDictionaryOrder(dictionaries)
                    }
                }

                //切换状态
                viewModel.listType = when (viewModel.listType) {
                    SelectType -> MoveType
                    MoveType -> SelectType
                    else -> throw NoWhenBranchMatchedException()
                }
                activity.adapter.listType = viewModel.listType
                // Every row's icons and enabled state depend on the type, so all rows are rebound.
                activity.adapter.notifyDataSetChanged()

                // The label names the next action: edit while selecting, save while moving.
                activity.binding.tvSwitchType.text = when (viewModel.listType) {
                    SelectType -> activity.getString(R.string.label_edit)
                    MoveType -> activity.getString(R.string.label_save)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

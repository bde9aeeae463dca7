/*
 * Handles values passed back to LearnSettingActivity, chosen by index. Index 0 builds one widget
 * per learn setting item, each with a title, an options grid and an adapter whose taps go through
 * select. Index 1 enables the continue button once every item has a choice. Any other index
 * reports the save and leaves the screen according to the entrance type. select writes each tapped
 * value into the item, its adapter and the activity's mutableOptionSelected field, so the choices
 * live on the item objects themselves.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.WidgetGoalBinding
import com.dorrinia.tantalk.databinding.WidgetIdentityBinding
import com.dorrinia.tantalk.databinding.WidgetProficiencyBinding
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.model.LearnSettingItem

class LearnSettingUiCallback(
    private val activity: LearnSettingActivity,
    private val index: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (index) {
            // The unchecked cast expects a List of LearnSettingItem; widgets are appended to
            // llContent in list order, so a second call adds a second set instead of replacing the
            // first.
            0 -> (value as List<LearnSettingItem>).run {
                forEach { item ->
                    val binding: ViewBinding = when (item) {
                        is LearnSettingItem.Identity -> {
                            // Inflating against llContent with attachToRoot false gives the widget
                            // that parent's layout params without attaching it, so the addView
                            // below adds it exactly once.
                            WidgetIdentityBinding.inflate(
                                activity.layoutInflater,
                                activity.binding.llContent,
                                false
                            ).apply {
                                tvTitle.text = item.value
                                rvOptions.adapter = IdentityOptionsAdapter().apply {
                                    selectedValue = item.selectedOptionValue
                                    submitList(item.options)
                                    // Inside this apply, this is the adapter, so select updates
                                    // and redraws the same adapter.
                                    selectionCallback = { option -> select(item, option.value, this) }
                                }
                                // getDimension and the screen width are both in pixels: with a
                                // 1080 px screen and a 256 px item, 1080/3=360 and 1080/4=270
                                // exceed 256 while 1080/5=216 fits, giving 5 columns; three is the
                                // floor even on narrow screens.
                                val itemWidth = activity.resources.getDimension(R.dimen.spacing_256)
                                val screenWidth = ScreenUtils.getScreenWidth().toFloat()
                                // Add columns until each one is no wider than the item width.
                                rvOptions.layoutManager = GridLayoutManager(
                                    activity,
                                    (3..Int.MAX_VALUE).first { screenWidth / it <= itemWidth },
                                )
                            }
                        }
                        is LearnSettingItem.Proficiency -> {
                            WidgetProficiencyBinding.inflate(
                                activity.layoutInflater,
                                activity.binding.llContent,
                                false
                            ).apply proficiencyBinding@{
                                tvTitle.text = item.value
                                // bindProficiency runs once with the stored choice and again after
                                // each tap, after select has written the new value into the item.
                                LearnSettingActivity.bindProficiency(item, this)
                                rvOptions.adapter = ProficiencyOptionsAdapter().apply {
                                    selectedValue = item.selectedOptionValue
                                    submitList(item.options)
                                    selectionCallback = { option ->
                                        select(item, option.value, this)
                                        LearnSettingActivity.bindProficiency(item, this@proficiencyBinding)
                                    }
                                }
                                // Starting at four with 192 px: 1080/4=270 and 1080/5=216 exceed
                                // it, 1080/6=180 fits, so 6 columns.
                                val itemWidth = activity.resources.getDimension(R.dimen.spacing_192)
                                val screenWidth = ScreenUtils.getScreenWidth().toFloat()
                                // Add columns until each one is no wider than the item width.
                                rvOptions.layoutManager = GridLayoutManager(
                                    activity,
                                    (4..Int.MAX_VALUE).first { screenWidth / it <= itemWidth },
                                )
                            }
                        }
                        is LearnSettingItem.Goal -> {
                            WidgetGoalBinding.inflate(
                                activity.layoutInflater,
                                activity.binding.llContent,
                                false
                            ).apply {
                                tvTitle.text = item.value
                                rvOptions.adapter = GoalOptionsAdapter().apply {
                                    selectedValue = item.selectedOptionValue
                                    submitList(item.options)
                                    selectionCallback = { option -> select(item, option.value, this) }
                                }
                                // Starting at two with 384 px: 1080/2=540 is too wide, 1080/3=360
                                // fits, so 3 columns.
                                val itemWidth = activity.resources.getDimension(R.dimen.spacing_384)
                                val screenWidth = ScreenUtils.getScreenWidth().toFloat()
                                // Add columns until each one is no wider than the item width.
                                rvOptions.layoutManager = GridLayoutManager(
                                    activity,
                                    (2..Int.MAX_VALUE).first { screenWidth / it <= itemWidth },
                                )
                            }
                        }
                    }
                    activity.binding.llContent.addView(binding.root)
                }
            }
            // A null value skips this branch; true and false both recompute the button state from
            // the items.
            1 -> (value as Boolean?)?.also {
                // An empty list counts as fully selected and enables the button, while a null list
                // disables it.
                activity.binding.btnLetsGo.isEnabled = activity.viewModel.items.value
                    ?.map { it.selectedOptionValue }
                    ?.all { it != null }
                    ?: false
                // Null is a value this branch ignores, so only a later select call, which writes
                // true, brings new work here.
                activity.viewModel.mutableOptionSelected.value = null
            }
            else -> {
                org.slf4j.helpers.f_2.q(
                    activity,
                    activity.getString(R.string.label_the_learning_setting_are_saved_successfully)
                )
                // Register moves on to MainActivity and finishes this screen, while Setting
                // only closes it.
                when (activity.entranceType.value) {
                    // A null entrance type matches neither branch and leaves the screen open.
                    EntranceType.Register -> {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        activity.finish()
                    }
                    EntranceType.Setting -> {
                        activity.finish()
                    }
                }
            }
        }
    }

    /** The tapped option becomes the question's choice and is drawn selected. */
    private fun select(item: LearnSettingItem, value: String, adapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>) {
        item.selectedOptionValue = value
        // The adapter arrives as BaseQuickAdapter, so it is matched to its concrete type to set
        // selectedValue; other adapter types keep their old value.
        when (adapter) {
            is IdentityOptionsAdapter -> adapter.selectedValue = value
            is ProficiencyOptionsAdapter -> adapter.selectedValue = value
            is GoalOptionsAdapter -> adapter.selectedValue = value
        }
        // Redraws every row so both the previous and the new choice show their current state.
        adapter.notifyDataSetChanged()
        // invoke's index 1 branch reads this field as a Boolean and resets it to null.
        activity.viewModel.mutableOptionSelected.value = true
    }
}

/*
 * Builds the learning-settings screen, whose behaviour depends on an EntranceType obtained lazily
 * from LearnSettingInitializer. That type goes into LearnSettingViewModel through a hand-written
 * factory, and it chooses the navigation control: a skip text for Register, a back icon for
 * Setting. Clicks and LiveData updates are handed to LearnSettingClickListener and
 * LearnSettingUiCallback instances distinguished by an integer, so the activity only wires views
 * to view-model streams.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityLearnSettingBinding
import com.dorrinia.tantalk.databinding.WidgetProficiencyBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.FunctionObserver
import com.dorrinia.tantalk.model.LearnSettingItem

@SuppressLint("NotifyDataSetChanged")
class LearnSettingActivity : BaseVBActivity<ActivityLearnSettingBinding>() {

    val binding by lazy { ActivityLearnSettingBinding.inflate(layoutInflater) }

    /**
     * The cast throws ClassCastException if the initializer returns anything other than an
     * EntranceType. Because it is lazy, it first runs when initParams or the view-model factory
     * reads it.
     */
    val entranceType: Lazy<EntranceType> = lazy { LearnSettingInitializer(this, 3).invoke() as EntranceType }


    companion object {
        const val INITIAL_VALUE = 0

        /**
         * 绑定熟练程度数据到视图上
         */
        fun bindProficiency(
            proficiency: LearnSettingItem.Proficiency,
            binding: WidgetProficiencyBinding
        ) {

            fun getDescriptionByValue(value: String?): String? {
                return proficiency.options.find { it.value == value }?.description
            }

            // A blank selection and a null one both hide the label. A selected value that matches
            // no option leaves the label visible with null text.
            val value = proficiency.selectedOptionValue.takeIf { !it.isNullOrEmpty() }

            binding.label.apply {
                if (value != null) {
                    visibility = View.VISIBLE

                    text = getDescriptionByValue(value)
                } else {
                    visibility = View.GONE
                }

            }

        }

    }

    @get:JvmName("getLearnSettingViewModel")
    val viewModel by viewModels<LearnSettingViewModel> {
        // The factory ignores modelClass and always builds LearnSettingViewModel, so the unchecked
        // cast holds only for that class.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                LearnSettingViewModel(application, entranceType.value) as T
        }
    }

    override fun createBinding(): ViewBinding = binding

    override fun getViewModel(): LearnSettingViewModel = viewModel

    override fun initParams(savedInstanceState: Bundle?) {

        // The when covers every case of the sealed type, so adding an entrance type requires a new
        // branch here.
        when (entranceType.value) {
            EntranceType.Register -> binding.tvSkip.apply {
                visibility = View.VISIBLE
                setOnClickListener(LearnSettingClickListener(this@LearnSettingActivity, 0))
            }

            EntranceType.Setting -> binding.ivBack.apply {
                visibility = View.VISIBLE
                setOnClickListener(LearnSettingClickListener(this@LearnSettingActivity, 1))
            }
        }

        binding.btnLetsGo.apply {
            setOnClickListener(LearnSettingClickListener(this@LearnSettingActivity, 2))
        }




        viewModel.items.observe(this, FunctionObserver(LearnSettingUiCallback(
            this, 0
        ), 12)
        )

        viewModel.mutableOptionSelected.observe(this, FunctionObserver(LearnSettingUiCallback(
            this, 1
        ), 12)
        )

        viewModel.mutableSaved.observe(
            this,
            FunctionObserver(LearnSettingUiCallback(this, 2), 12)
        )
    }

}

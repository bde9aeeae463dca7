/*
 * Loads the learning-setting items from LearnSettingRepository once, when the view model is
 * created, and publishes them through items. For the Setting entrance it first fetches saved
 * configuration. It copies the stored identity, proficiency and goals into each item's
 * selectedOptionValue, so earlier choices open preselected. For the Register entrance the items
 * are published untouched.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.LearnSettingItem

class LearnSettingViewModel @Keep constructor(
    application: Application,
    entranceType: EntranceType
) :

    BaseAndroidViewModel(application) {


    private val repository = LearnSettingRepository()

    private val mutableItems = MutableLiveData<List<LearnSettingItem>>()
    val items: LiveData<List<LearnSettingItem>> = mutableItems

    private val mutableError = MutableLiveData<Any>()
    val error: LiveData<Any> = mutableError

    val mutableSaved = MutableLiveData<Any>()

    /** True after the user picks an option (the save button then re-checks); reset to null. */
    val mutableOptionSelected = MutableLiveData<Boolean?>()

    init {
        launchInViewModelScope {
            val items = repository.fetchLearnSettingItems()
            when (entranceType) {
                EntranceType.Register -> mutableItems.value = items
                EntranceType.Setting -> {
                    // 恢复历史选择
                    val config = repository.fetchConfigData()
                    val savedSetting = config.appSetting.learnSetting
                    // Without a stored setting, the items keep whatever selections the repository
                    // returned.
                    if (savedSetting != null) {
                        // Items are changed in place before being posted, so observers receive
                        // objects that are already filled.
                        for (item in items) {

                            when(item) {

                                is LearnSettingItem.Identity -> item.selectedOptionValue = savedSetting.identity
                                is LearnSettingItem.Proficiency -> item.selectedOptionValue = savedSetting.proficiency
                                is LearnSettingItem.Goal -> item.selectedOptionValue = savedSetting.goals
                            }

                        }
                    }
                    // If either fetch throws, execution never reaches this assignment and items
                    // never emits.
                    mutableItems.value = items
                }
            }
        }
    }


}

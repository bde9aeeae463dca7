/*
 * Holds the edit screen's load state, the dictionaries as first loaded and the current list mode.
 * Loading starts from init, and states are published through mutableResult while the activity
 * observes only the read-only result.
 */
package com.dorrinia.tantalk.feature.module.dict.editdict

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.Dictionary
import listtype.ListType
import listtype.SelectType
import com.dorrinia.tantalk.model.LoadStatus

/**
 * 编辑当前选中词典的视图模型
 */
class EditDictViewModel(application: Application) : BaseAndroidViewModel(application) {

    val repository = EditDictRepository()

    val mutableResult = MutableLiveData<LoadStatus<List<Dictionary>>>()
    val result: LiveData<LoadStatus<List<Dictionary>>> get() = mutableResult

    /**
     * EditDictActivity compares this list with the adapter's on exit to decide whether to report a
     * change.
     */
    val originalDictionaries = mutableListOf<Dictionary>()
    /**
     * Starts in SelectType. EditDictClickListener flips it, and the adapter factory reads it when
     * building the adapter.
     */
    var listType: ListType = SelectType

    /**
     * Loading starts as soon as the view model is created.
     */
    init {
        launchInViewModelScope {
            loadDictionaries()
        }
    }
}

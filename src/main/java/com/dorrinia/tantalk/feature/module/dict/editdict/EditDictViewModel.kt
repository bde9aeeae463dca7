package com.dorrinia.tantalk.feature.module.dict.editdict

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.Dictionary
import listtype.ListType

/**
 * 编辑当前选中词典的视图模型
 */
class EditDictViewModel(application: Application) : BaseAndroidViewModel(application) {

    val repository = EditDictRepository()

    val mutableResult = MutableLiveData<PlaceHolderPage<List<Dictionary>>>()
    val result: LiveData<PlaceHolderPage<List<Dictionary>>> get() = mutableResult

    /**
     * The load result is kept here as the baseline that finishWithResult compares against.
     */
    val originalDictionaries = mutableListOf<Dictionary>()
    var listType: ListType = SelectType

    /**
     * Loading starts as soon as the view model is created; an empty result shows the Empty page
     * and leaves the baseline empty.
     */
    init {
        launchInViewModelScope {
            val dictionaries = repository.loadDictionaries()
            if (dictionaries.isNotEmpty())
                originalDictionaries.addAll(dictionaries)
            mutableResult.value = when {
                dictionaries.isEmpty() -> PlaceHolderPage.Empty
                else -> PlaceHolderPage.Normal(dictionaries)
            }
        }
    }
}

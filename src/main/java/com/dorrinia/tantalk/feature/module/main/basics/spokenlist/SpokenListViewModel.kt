/*
 * Holds the spoken list's load state and the optional bottom dialog config. Construction starts
 * the first load. Each load posts Loading, then posts Success with the result's
 * vocabularyTypeList, or passes the error and the LiveData to b_2.k.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spokenlist

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PracticeType
import com.dorrinia.tantalk.model.VocabularyType

class SpokenListViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val practiceTypeRepository = PracticeTypeRepository()
    private val _loadStatus = MutableLiveData<LoadStatus<List<VocabularyType>>>()
    val loadStatus: LiveData<LoadStatus<List<VocabularyType>>> = _loadStatus
    val dialogConfigRepository = SystemConfigRepository()
    /**
     * loadDialogConfig sets this value, and the activity's callback clears it to null after it
     * shows the dialog.
     */
    val dialogConfig = MutableLiveData<BottomDialogConfig?>()
    init {
        loadPracticeTypes()
    }

    fun loadPracticeTypes() {
        launchInViewModelScope {
            _loadStatus.value = LoadStatus.Loading
            // Any exception from the fetch, cancellation included, goes to onFailure instead of
            // escaping the coroutine.
            runCatching {
                practiceTypeRepository.fetchPracticeTypes(PracticeType.life)
            }.onSuccess { fetchPracticeTypesResult ->
                _loadStatus.value = LoadStatus.Success(fetchPracticeTypesResult.vocabularyTypeList)
            }.onFailure { e ->
                androidx.media3.common.util.b_2.k(e, _loadStatus)
            }

        }
    }

    fun loadDialogConfig() {
        launchInViewModelScope {
            // Whatever the repository returns, null included, is posted as it is. A non-null value
            // makes the activity show the dialog.
            dialogConfig.value = dialogConfigRepository.getLifePracticeFreeUserLimit2()
        }
    }
}

/*
 * Holds the state of the vocabulary-type screen for one PracticeType and starts loading the list
 * as soon as it is created. Load progress goes out through loadStatus, a read-only view of
 * mutableLoadStatus. A refreshed single type goes out through updatedVocabularyType, and the
 * activity observes and consumes two bottom dialog configs. Requests run through
 * launchInViewModelScope.
 */
package com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype

import com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype.findVocabularyType as findVocabularyTypeInList
import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PracticeType
import com.dorrinia.tantalk.model.VocabularyType

/**
 * The activity's factory passes the application and the practice type, in that order.
 */
class PracticeVocTypesViewModel @Keep constructor(
    application: Application,
    val practiceType: PracticeType,
) : BaseAndroidViewModel(application) {

    private val repository = PolishService()

    val mutableLoadStatus = MutableLiveData<LoadStatus<*>>()

    /**
     * This is the same object cast to LiveData, so observers see every value set on
     * mutableLoadStatus.
     */
    val loadStatus = mutableLoadStatus as LiveData<LoadStatus<*>>

    init {
        // Runs once per ViewModel, so a configuration change does not load the list again.
        fetchPractiveTypes()
    }

    /**
     * A failed request is shown as Failure; an empty list still counts as Success.
     */
    fun fetchPractiveTypes() = launchInViewModelScope {
        fetchPracticeTypes()
    }

    val updatedVocabularyType = MutableLiveData<VocabularyType>()

    /**
     * Posts only when the lookup finds the type; otherwise the list is left unchanged.
     */
    fun findVocabularyType(typeId: String) = launchInViewModelScope {
        // The alias is needed because this member has the same name; an unaliased call would
        // resolve to this member and launch again without end.
        findVocabularyTypeInList(typeId)
    }

    val dialogConfigUseCase = SystemConfigRepository()

    /**
     * Nullable so that the activity can clear it after showing the dialog.
     */
    val firstConfigDialog = MutableLiveData<BottomDialogConfig?>()

    val secondConfigDialog = MutableLiveData<BottomDialogConfig?>()
}

/*
 * Holds the follow-up screen state as LiveData that the activity observes: placeholder state, the
 * vocabulary list, and a signal that forces a full redraw. It is built by the factory with the
 * application and the practice type. @Keep stops the constructor from being removed or renamed
 * during code shrinking.
 */
package com.dorrinia.tantalk.feature.module.main.basics.followup

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.PracticeType
import com.dorrinia.tantalk.model.VocabularyType

class FollowUpViewModel @Keep constructor(application: Application, val practiceType: PracticeType) :
    BaseAndroidViewModel(application) {

    val eventChannel: FollowUpEventChannel = FollowUpEventChannel()

    /**
     * Only the view model writes this mutable form, and the activity sees it as pendingUpdates;
     * each emission makes the adapter redraw every row.
     */
    val pendingUpdatesLD = MutableLiveData<Unit?>()

    val pendingUpdates: LiveData<Unit?> = pendingUpdatesLD

    init {
        launchInViewModelScope {}
    }

    val placeHolderState = MutableLiveData<PlaceHolder>()

    /**
     * A null list is allowed and passed to the adapter as it is.
     */
    val listState = MutableLiveData<List<VocabularyType>?>()

    fun updatePracticeType(id: String) {
        launchInViewModelScope {}
    }
}

/*
 * Holds state for the IPA screen: a status LiveData the activity observes, the selected
 * SectionItem that the activity saves and restores, and a pronunciation fetch launched from init.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import com.dorrinia.tantalk.model.SectionItem

class IpaViewModel(application: Application) : BaseAndroidViewModel(application) {
    internal val session = PolishService()
    val mutableStatus = MutableLiveData<Any?>()
    /**
     * A second name for the same object, not a read-only copy.
     */
    val status: MutableLiveData<Any?> = mutableStatus
    var currentItem: SectionItem? = null

    init {
        // Runs when the view model is created, so a recreated activity reusing this view model
        // doesn't fetch again.
        BaseUtils.launchInViewModelScope(
            this,
            FetchPronounceCoroutine(
                this,
                null,
            ),
        )
    }

    val playAudioUseCase = PlayAudioUseCase()
}

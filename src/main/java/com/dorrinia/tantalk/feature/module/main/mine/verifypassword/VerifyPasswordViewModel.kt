package com.dorrinia.tantalk.feature.module.main.mine.verifypassword

import android.app.Application
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.core.base.launchInViewModelScope

class VerifyPasswordViewModel(application: Application) : BaseAndroidViewModel(application) {
    val verifyEventMutable = LiveEvent<Any>()
    /**
     * The read-only aliases expose the same event objects the coroutines write to.
     */
    val verifyResult: LiveEvent<Any> = verifyEventMutable

    val errorEventMutable = LiveEvent<Any>()
    val errorResult: LiveEvent<Any> = errorEventMutable

    /** Set once the account is deleted and its session ended (LogOffTask). */
    val loggedOffMutable = LiveEvent<Any>()

    // Called from VerifyPasswordClickListener (Java) with the typed password.
    fun submitPassword(password: String) {
        launchInViewModelScope { submitPasswordVerifyCoroutine(password) }
    }

}

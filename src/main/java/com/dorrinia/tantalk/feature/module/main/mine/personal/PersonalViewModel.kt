/*
 * Holds the avatar uploader, a LoginUseCase and the LiveData that PersonalActivity observes.
 * messageEvents is the same instance as the private messageData, so a value set on either reaches
 * the activity's message observer.
 */
package com.dorrinia.tantalk.feature.module.main.mine.personal

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.feature.usecase.login.LoginUseCase

class PersonalViewModel(application: Application) : BaseAndroidViewModel(application) {

    val repository = AvatarUploader()
    val profileUseCase = LoginUseCase()
    val profileData = MutableLiveData<Any>()
    private val messageData = MutableLiveData<String>()
    val messageEvents = messageData

    /** Set once the logout has gone through. */
    val loggedOut = MutableLiveData<Boolean>()
}

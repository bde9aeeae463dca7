package com.dorrinia.tantalk.feature.module.main.mine.verifypassword

import android.app.Application
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.feature.module.login.PolishService
import intent.IntentFactory

class VerifyPasswordViewModel(application: Application) : BaseAndroidViewModel(application) {
    val authRepository: PolishService = PolishService()
    /**
     * The timer is created once per ViewModel, so it survives activity recreation.
     */
    val countdownTimer: IntentFactory = IntentFactory(20)

    val verifyEventMutable = LiveEvent<Any>()
    /**
     * The read-only aliases expose the same event objects the coroutines write to.
     */
    val verifyResult: LiveEvent<Any> = verifyEventMutable

    val errorEventMutable = LiveEvent<Any>()
    val errorResult: LiveEvent<Any> = errorEventMutable

}

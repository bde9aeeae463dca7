/*
 * Runs startup loading in sequence: refresh the user use case, load user info, start the system
 * config fetch through launchInViewModelScope, then emit null on onDataReceived.
 */
package com.dorrinia.tantalk.feature.module.main

import com.dorrinia.tantalk.core.base.launchInViewModelScope
import kotlinx.coroutines.CoroutineScope

class InitialLoadCoroutine(private val model: MainViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.userUseCase.refresh()
        model.loadUserInfo()
        model.launchInViewModelScope(FetchSystemConfigCoroutine(model))
        model.onDataReceived.emit(null)
    }
}

/*
 * Adds updateName to NameViewModel. It sends the new name to the repository, then copies it into
 * the cached user so screens reading AppSettings show it. Finally it sets result to true, which
 * tells the activity the change is done.
 */
package com.dorrinia.tantalk.feature.module.main.mine.name

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.UpdateUserProfileBody
import app.settings.AppSettings

fun NameViewModel.updateName(newName: String) = launchInViewModelScope {
    showLoading()
    // If this call throws, the later steps are skipped, so the cached name and result stay
    // unchanged.
    repository.updateUserProfile(UpdateUserProfileBody(newName))
    AppSettings.instance.getUser()?.let {
        it.name = newName
        AppSettings.instance.setUser(it)
    }
    result.value = true
    hideLoading()
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class UpdateNameCoroutine(
    private val viewModel: NameViewModel,
    private val newName: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateName(newName)
    }
}

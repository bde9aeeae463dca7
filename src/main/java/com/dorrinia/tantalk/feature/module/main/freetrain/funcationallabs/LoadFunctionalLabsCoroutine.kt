package com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.media3.common.util.b_2
import com.dorrinia.tantalk.model.LoadStatus

internal suspend fun FunctionalLabsViewModel.loadFunctionalLabs() {
    mutableStatus.value = LoadStatus.Loading
    runCatching {
        dialogConfigUseCase.getLabInfoList2()
    }.onSuccess { labs ->
        mutableStatus.value = LoadStatus.Success(labs)
    }.onFailure { error ->
        // Report the error, then pass it on to the launching scope
        b_2.k(error, mutableStatus)
        // Rethrowing after b_2.k makes the failure reach the launching scope as well as the
        // status.
        throw error
    }
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class LoadFunctionalLabsCoroutine(
    private val viewModel: FunctionalLabsViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadFunctionalLabs()
    }
}

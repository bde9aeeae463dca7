/*
 * Loads the pronunciation data for IpaViewModel and turns it into a flat list for the screen,
 * published through mutableStatus. The status is set to Loading first and becomes Success with the
 * list once the response is read. On failure the error and mutableStatus are handed to one helper
 * and then rethrown. The class at the bottom wraps the same call as a suspend block for launching.
 */
package com.dorrinia.tantalk.feature.module.main.basics.ipa

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.dorrinia.tantalk.model.BaseResponse
import com.dorrinia.tantalk.model.FetchPronounceResult
import com.dorrinia.tantalk.model.IpaEntity
import com.dorrinia.tantalk.model.LoadStatus

suspend fun IpaViewModel.fetchPronounceCoroutine() {
    mutableStatus.value = LoadStatus.Loading
    runCatching {
        val response: BaseResponse<FetchPronounceResult> = com.bumptech.glide.c_2.s().getPronounce("ipa")
        // A data value that is not a FetchPronounceResult makes this cast throw, so that case also
        // goes to onFailure.
        response.data as FetchPronounceResult
    }.onSuccess { result ->
        val data = arrayListOf<IpaEntity>()
        result.list.forEach { pc ->
            val num = pc.sections.flatMap { s -> s.sectionItems }.size
            data.add(IpaEntity.Header(pc.class1, num))
            pc.sections.forEach { s ->
                data.add(IpaEntity.Item(s.class2, s.sectionItems))
            }
        }

        mutableStatus.value = LoadStatus.Success(data)
    }.onFailure { e ->
        androidx.media3.common.util.b_2.k(e, mutableStatus)
        // Rethrowing makes the launching coroutine end with the same error after the status has
        // been handled.
        throw e
    }
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class FetchPronounceCoroutine(
    private val viewModel: IpaViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used. The call runs in whatever scope the caller launched it in.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetchPronounceCoroutine()
    }
}

/*
 * Saves the new voice id and rebuilds the sentences. When a refresh is needed, it first fetches
 * the practice and copies the returned audio URLs onto local sentences with the same id. A failed
 * fetch fires changeEvent instead.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.dorrinia.tantalk.model.LoadStatus

suspend fun CustomReadHearViewModel.changeVoiceNameSuspend(newVoiceNameId: String) {
    // 保存 settings
    runCatching { appSettingUseCase.updateVoiceId(newVoiceNameId) }

    if (!shouldRefresh()) {
        fetchSentences()
        return
    }

    loadStatus.value = LoadStatus.Loading
    runWithLoading(
        onSuccess = { resp ->
            // 把返回的 url 合并到当前还保留的句子里
            val old = sentences.associateBy { it.sentenceId }
            resp.sentenceList.forEach { s ->
                old[s.sentenceId]?.let { target ->
                    target.aiAudioUrl = s.aiAudioUrl
                }
            }
            fetchSentences()
        },
        onError   = { changeEvent.value = Unit },
    )
}

package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.dorrinia.tantalk.model.LoadStatus

suspend fun CustomReadHearViewModel.selectVoiceSuspend() {

    // 1. 更新本地使用的语音ID
     runCatching {
        val remoteVoice = appSettingUseCase.getCustomReadSettings().selectedVoice.id
        // A null settings value throws here, and runCatching swallows it, so the flow goes on to
        // refresh.
        val localVoice  = settingsLiveData.value!!.selectedVoice.id
        if (remoteVoice == localVoice) return   // 没变化直接返回
        // 保存
         settingsLiveData.value?.setVoiceSelected(remoteVoice)
    }

    // 2. 如果不用刷新远端
    if (!shouldRefresh()) {
        fetchSentences()
        return
    }

    loadStatus.value = LoadStatus.Loading
    runWithLoading(
        onSuccess = { resp ->
            // 3.1 把最新返回的 aiAudioUrl 合并进现有列表
            val map = sentences.associateBy { it.sentenceId }
            resp.sentenceList.forEach { fresh ->
                map[fresh.sentenceId]?.let { it.aiAudioUrl = fresh.aiAudioUrl }
            }
            // 3.2 写回 UI 数据
            fetchSentences()
        },
        onError   = { changeEvent.value = Unit }
    )
}

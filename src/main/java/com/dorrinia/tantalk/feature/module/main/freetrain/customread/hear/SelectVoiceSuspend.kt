/*
 * Brings the local voice selection in line with the stored settings, then rebuilds the audio
 * timeline. If any sentence lacks audio, it first refetches the practice with retries and merges
 * the returned URLs into sentences with the same id. It fires messageEvent once the retries are
 * exhausted.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.dorrinia.tantalk.model.LoadStatus

suspend fun CustomReadHearViewModel.selectVoiceSuspend() {

    // 1. 更新本地使用的语音ID
     runCatching {
        val remoteVoice = appSettingUseCase.getCustomReadSettings().selectedVoice.id
        val localVoice  = _settings.value!!.selectedVoice.id
        // Because runCatching is inline, this return exits the whole function when the voice is
        // unchanged. Exceptions thrown in this block are caught, and the steps below still run.
        if (remoteVoice == localVoice) return   // 没变化直接返回
        // 保存
         _settings.value?.setVoiceSelected(remoteVoice)
    }

    // 2. 如果不用刷新远端
    if (!hasMissingAudio()) {
        prepareAudioTimeline()
        return
    }

    _loadStatus.value = LoadStatus.Loading
    fetchPracticeWithRetry(
        onSuccess = { resp ->
            // 3.1 把最新返回的 aiAudioUrl 合并进现有列表
            val map = sentenceList().associateBy { it.sentenceId }
            resp.sentenceList.forEach { fresh ->
                map[fresh.sentenceId]?.let { it.aiAudioUrl = fresh.aiAudioUrl }
            }
            // 3.2 写回 UI 数据
            prepareAudioTimeline()
        },
        onExhausted = { messageEvent.value = Unit }
    )
}

/*
 * When the AI audio fetch exceeds its time limit, marks aiAudioStatus as Failure with the
 * localized timed-out message. Sentence data is left unchanged.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoadStatus

internal class AiAudioTimeoutHandler(
    private val viewModel: CustomReadHearViewModel,
) {
    suspend operator fun invoke() {
        viewModel.aiAudioStatus.value = LoadStatus.Failure(
            Throwable(StringUtils.getString(R.string.label_load_timed_out))
        )
    }
}

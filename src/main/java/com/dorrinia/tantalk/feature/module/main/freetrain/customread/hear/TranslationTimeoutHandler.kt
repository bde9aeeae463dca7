/*
 * When translation fetching exceeds its limit, sets translationStatus to Failure with the
 * localized timed-out message. This keeps the Loading state set by InitialLoadTask from staying
 * pending.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoadStatus

internal class TranslationTimeoutHandler(
    private val viewModel: CustomReadHearViewModel,
) {
    suspend operator fun invoke() {
        viewModel.translationStatus.value = LoadStatus.Failure(
            Throwable(StringUtils.getString(R.string.label_load_timed_out))
        )
    }
}

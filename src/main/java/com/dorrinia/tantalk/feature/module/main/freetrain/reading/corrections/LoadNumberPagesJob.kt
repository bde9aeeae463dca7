/*
 * Loads one page of corrections fetched with the corrections_to_me filter through
 * secondNumberPageLoader, resetting it first when isReset is true, and reports Loading, then
 * Success or the failure, through resultLiveData.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections

import androidx.media3.common.util.b_2
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.LoadStatus

class LoadNumberPagesJob(
    private val isReset: Boolean,
    private val model: CorrectionsViewModel
) {

	suspend operator fun invoke() {
		// The reset runs before loadNextPage, so a reset load does not continue from the previous
		// paging state.
		if (isReset) model.secondNumberPageLoader.reset()
		model.secondNumberPageLoader.loadNextPage(
			onStart = { model.resultLiveData.value = LoadStatus.Loading },
			load = { pageIndex, pageSize ->
				c_2.s().getCorrections("corrections_to_me", pageIndex, pageSize)
					.data.correctedSentenceList
			},
			onEnd = { result ->
				result.onSuccess {
					model.resultLiveData.value = LoadStatus.Success(Unit)
				}.onFailure {
					// Report the failure to the status holder, then let it propagate
					b_2.k(it, model.resultLiveData)
					// No runCatching wraps this job, so the caller of invoke receives this
					// exception.
					throw it
				}
			}
		)
	}
}

/*
 * Loads one page of exploration record ids through the view model's idPageLoader, optionally
 * resetting it first, and reports progress in stateLiveData: Loading at start, then Success, or a
 * failure passed to b_2.k.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections

import androidx.media3.common.util.b_2
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.LoadStatus

class LoadIdPagesJob(
    private val isReset: Boolean,
    private val model: CorrectionsViewModel
) {

	suspend operator fun invoke() {
		// Any exception, including one rethrown from onEnd, is caught here and dropped, so invoke
		// returns normally.
		runCatching {
			if (isReset) model.idPageLoader.reset()
			model.idPageLoader.loadNextPage(
				onStart = { model.stateLiveData.value = LoadStatus.Loading },
				load = { _, loadedIds, pageSize ->
					c_2.s().getExplorationRecords(pageSize, loadedIds).data.recordList
				},
				onEnd = { result, onSuccess ->
					result.onSuccess {
						// Records are reduced to their ids before they go to the loader's success
						// callback.
						onSuccess.invoke(it.map { recordDetail -> recordDetail.id })
						model.stateLiveData.value = LoadStatus.Success(Unit)
					}.onFailure {
						// Report the failure to the status holder, then let it propagate
						b_2.k(it, model.stateLiveData)
						throw it
					}
				}
			)
		}
	}
}

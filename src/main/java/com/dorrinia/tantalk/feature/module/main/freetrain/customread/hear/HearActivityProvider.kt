/*
 * Builds one value for the hear activity on each call, picked by index: the view binding, a
 * view-model factory, the list adapter, the practice title or id from the intent, or the download
 * registry. Index 3 instead starts the view model's load and returns Unit.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.databinding.ActivityCustomReadHearBinding

class HearActivityProvider(
    val activity: CustomReadHearActivity, val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // index selects which value this provider produces
        return when (index) {
            1 -> ActivityCustomReadHearBinding.inflate(activity.layoutInflater)
            2 -> BaseViewModelFactory(
                activity.application, activity.practiceId, activity.downloadRegistry
            )

            3 -> {
                activity.viewModel.load()
                Unit
            }
            4 -> CustomReadHearAdapter(activity.viewModel)
            // Here and in the else branch, `!!` throws NullPointerException when the intent lacks
            // the extra. Any index other than 0 to 5 returns the practice id.
            5 -> activity.intent.getStringExtra("KEY_PRACTICE_TITLE")!!
            // Holding the DownloadHolder lock keeps the init call and the registry read together
            // for concurrent callers. `registry!!` throws if init left it null.
            0 -> synchronized(DownloadHolder) {
                DownloadHolder.initDownloadManager(activity) // 确保初始化
                DownloadHolder.registry!!
            }
            else -> activity.intent.getStringExtra("KEY_PRACTICE_ID")!!
        }

    }

}

package com.dorrinia.tantalk.feature.module.main.freetrain

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import kotlinx.coroutines.CoroutineScope
import ui.setupRootView

/**
 * FreeTrain 模块生命周期收集协程启动器。
 *
 * 每次 FreeTrain Fragment 进入 [androidx.lifecycle.Lifecycle.State.RESUMED] 状态时，
 * 处理根视图并启动 4 个 ViewModel 协程：
 * 1. [ProfileRefresher]
 * 2. [LoadSentenceCoroutine]
 * 3. [LoadWeekSentencesCoroutine]
 * 4. [LoadNotificationCoroutine]
 *
 * @param fragment 持有 [FreeTrainFragment] 实例的 Fragment，
 *   通过 `repeatOnLifecycle` 绑定其生命周期。
 */
class FreeTrainLifecycleCollector(private val fragment: FreeTrainFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {

        // The block is cancelled on leaving RESUMED and runs again on each resume, so all four
        // loads restart on every return to the screen.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {

            setupRootView(fragment, fragment.binding.root)

            // The work is launched in the ViewModel scope, so it is not cancelled when the
            // fragment drops below RESUMED.
            fragment.viewModel.launchInViewModelScope { ProfileRefresher(fragment.viewModel).refresh() }
            // False is passed as the first argument on every resume.
            fragment.viewModel.launchInViewModelScope { LoadSentenceCoroutine(false, fragment.viewModel)() }
            fragment.viewModel.launchInViewModelScope { LoadWeekSentencesCoroutine(fragment.viewModel)() }
            fragment.viewModel.launchInViewModelScope { LoadNotificationCoroutine(fragment.viewModel)() }
        }
    }
}

/*
 * Pins one custom practice by sending a true pin flag for its id. It then calls loadList with
 * isRefresh true, so the list resets and reloads at least as many items as were shown.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.DiyPractice
import com.dorrinia.tantalk.model.UpdateDiyPracticePinBody

/**
 * 置顶一个文本。
 */
class PinDiyPracticeCoroutine(
    private val viewModel: CustomReadListViewModel,
    private val diyPractice: DiyPractice,
) {

    suspend operator fun invoke() {
        val id = diyPractice.id
        c_2.s().pinDiyPractice(id, UpdateDiyPracticePinBody(true))
        viewModel.loadList(isRefresh = true)
    }
}

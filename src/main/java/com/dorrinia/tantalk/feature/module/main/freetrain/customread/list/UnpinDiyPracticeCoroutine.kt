/*
 * Unpins one custom practice by sending a false pin flag for its id. Unlike pinning, it then calls
 * loadList with isRefresh set to false.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.DiyPractice
import com.dorrinia.tantalk.model.UpdateDiyPracticePinBody

/**
 * 为一个文本取消置顶。
 */
class UnpinDiyPracticeCoroutine(
    private val viewModel: CustomReadListViewModel,
    private val diyPractice: DiyPractice,
) {

    suspend operator fun invoke() {
        val id = diyPractice.id
        c_2.s().pinDiyPractice(id, UpdateDiyPracticePinBody(false))
        viewModel.loadList(isRefresh = false)
    }
}

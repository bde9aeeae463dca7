/*
 * Deletes one custom practice by its id, then reloads the view model's list silently.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.DiyPractice

/**
 * 调用 api 删除一个文本。
 */
class DeleteDiyPracticeCoroutine(
    private val viewModel: CustomReadListViewModel,
    private val diyPractice: DiyPractice,
) {

    suspend operator fun invoke() {
        val id = diyPractice.id
        c_2.s().deleteDiyPractice(id)
        // The reload runs only after the delete call returns, so a failed delete skips it.
        viewModel.loadList(isSilent = true)
    }
}

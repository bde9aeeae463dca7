/*
 * Fetches the detail of one practice by id and stores it in the view model's loadStatus. Any
 * failure is swallowed by runCatching, and loadStatus stays as it was.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

/**
 * 调用 api 获取指定练习的详情。
 */
class FetchPracticeDetailCoroutine(
    private val viewModel: CustomReadListViewModel,
    private val practiceId: String,
) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.loadStatus.value = com.bumptech.glide.c_2.s().getDiyPracticeDetail(practiceId).data.diyPracticeDetail
        }
    }
}

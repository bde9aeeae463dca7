/*
 * Runs CustomReadDetailViewModel.loadSettings on its model when the task is invoked from a
 * coroutine.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

/**
 * @description:
 * 初始换设置数据任务
 */
class DetailInitTask(private val model: CustomReadDetailViewModel) {

    suspend operator fun invoke() {
        CustomReadDetailViewModel.loadSettings(model)
    }
}

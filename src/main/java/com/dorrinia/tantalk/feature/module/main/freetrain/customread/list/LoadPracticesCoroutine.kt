/*
 * Loads the free-user create-limit dialog config into bottomDialogConfig; on any failure the
 * assignment is skipped and the old value stays.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

suspend fun CustomReadListViewModel.loadPracticesCoroutine() {
    try {
        bottomDialogConfig.value = dialogConfigUseCase.getPracticeCustomListFreeUserCreateLimit2()
    } catch (e: Throwable) {
        // failures are ignored
    }
}

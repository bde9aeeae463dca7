package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

class LoadDialogConfigCoroutine(private val readingVm: AmReadingViewModel) {

    /**
     * Clears any message before the request, stores the fetched options, then hides loading.
     */
    suspend fun run() {
        readingVm.showMessage(null)

        readingVm._config.value =
            readingVm.dialogConfigUseCase.getTalkSettingOptions3()

        readingVm.hideLoading()
    }
}

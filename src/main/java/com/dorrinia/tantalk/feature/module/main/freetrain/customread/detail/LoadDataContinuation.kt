/*
 * Fetches the dialog configuration and stores it in the view model's dialogConfigData.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

class LoadDataContinuation(private val model: CustomReadDetailViewModel)
{
    suspend operator fun invoke() {
        model.dialogConfigData.value = model.dialogConfig.fetchDialogConfig()
    }
}

/*
 * Marks the view model's mutableSubItems as Loading; this runs synchronously, not suspending.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import com.dorrinia.tantalk.model.LoadStatus

class SetLoadingState(private val viewModel: CustomConversationListViewModel) {
    operator fun invoke() {
        viewModel.mutableSubItems.value = LoadStatus.Loading
    }
}

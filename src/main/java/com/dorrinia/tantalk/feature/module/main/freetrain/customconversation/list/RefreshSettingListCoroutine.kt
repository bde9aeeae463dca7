package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

// Loads the settings once if needed, then publishes a copy of them and the original list.
suspend fun CustomConversationListViewModel.refreshSettingList() {
    // The fetch runs only while the list is still null, so later refreshes reuse the cached
    // settings instead of reloading them.
    if (settingList == null) {
        showLoading()
        fetchSettings()
        hideLoading()
    }
    // Each setting and each sub-item is copied, so edits made through mutableSettings never reach
    // the objects held in settingList.
    mutableSettings.value = (settingList
        ?: throw UninitializedPropertyAccessException("lateinit property settingList has not been initialized"))
        .map { setting ->
            setting.copy(
                subItems = setting.subItems.map { item ->
                    item.copy()
                }.toMutableList())
        }

    // toastEvent gets the uncopied list, which keeps the original values to compare against the
    // edited copy.
    toastEvent.value = settingList
        ?: throw UninitializedPropertyAccessException("lateinit property settingList has not been initialized")
}

package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.scene.CustomConversationDetail
import com.dorrinia.tantalk.model.scene.CustomConversationSetting
import ca.SignatureHashUtil

class GenerateFromSettings(
    private val viewModel: CustomConversationListViewModel,
    private val onSucceed: (CustomConversationDetail) -> Unit,
) {
    suspend operator fun invoke() {
        viewModel.showMessage(StringUtils.getString(R.string.label_the_topic_is_being_generated))
        // With no saveEnabled value this returns straight after the message, without calling
        // hideLoading.
        val settings = viewModel.saveEnabled.value ?: return
        val subItems = mutableListOf<CustomConversationSetting.SubItem>()
        // Sub-items of all settings are flattened so one check covers every value; an empty list
        // passes all() and is submitted.
        settings.forEach { subItems.addAll(it.subItems) }
        // Every sub-item value has to pass the check before the settings are submitted
        if (!subItems.all { SignatureHashUtil.isValidInput(it.value) }) return
        val result = viewModel.repository.submitSettings(settings)
        val detail = viewModel.repository.fetchSceneDetail(result.sceneId)
        onSucceed(detail)
        viewModel.hideLoading()
    }
}

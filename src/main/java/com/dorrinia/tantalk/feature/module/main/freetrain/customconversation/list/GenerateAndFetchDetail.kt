package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.scene.CustomConversationDetail
import ca.SignatureHashUtil

class GenerateAndFetchDetail(
    private val viewModel: CustomConversationListViewModel,
    private val topic: String,
    private val onSucceed: (CustomConversationDetail) -> Unit,
) {
    suspend operator fun invoke() {
        viewModel.showMessage(StringUtils.getString(R.string.label_the_topic_is_being_generated))
        // An invalid topic stops before any network call, but hideLoading is still called so the
        // loading state is left the same way as on success.
        if (!SignatureHashUtil.isValidInput(topic)) {
            viewModel.hideLoading()
            return
        }
        // The detail fetch needs the scene id from the generated result, so these two calls must
        // stay in this order.
        val result = viewModel.repository.generateTopic(topic)
        val detail = viewModel.repository.fetchSceneDetail(result.sceneId)
        onSucceed(detail)
        viewModel.hideLoading()
    }
}

/*
 * Deletes one scene by id, then reloads the list with true and hides loading; if the delete
 * throws, both steps are skipped.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.R

class DeleteScene(private val viewModel: CustomConversationListViewModel, private val sceneId: String) {
    suspend operator fun invoke() {
        viewModel.showMessage(StringUtils.getString(R.string.label_deleting))
        c_2.s().deleteCustomScene(sceneId)
        viewModel.loadConversationList(true)
        viewModel.hideLoading()
    }
}

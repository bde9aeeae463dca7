/*
 * Sends the current title and content to create a custom practice, then posts the returned
 * practice id to the view model's message.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import com.dorrinia.tantalk.model.CreateDiyPracticeBody
import com.dorrinia.tantalk.model.CreateDiyPracticeResult

suspend fun createPractice(viewModel: CustomReadEditorViewModel) {
    val value = viewModel.sentences.value ?: return
    viewModel.showLoading()
    try {
        val res = com.bumptech.glide.c_2.s().createDiyPractice(CreateDiyPracticeBody(value.title, value.content))
        viewModel.mutableMessage.value = (res.data as CreateDiyPracticeResult).practiceCustomList.id
    } finally {
        // Runs even when the request throws, so a failed request still hides the loading state.
        viewModel.hideLoading()
    }
}

/*
 * Compares an edited sentence list with the original practice and sends one update request listing
 * added, changed and deleted sentences. Sentences whose ids are not in the original get temporary
 * ids first. Those ids then appear both in the ordered id list and in each AddInfo's replaceIndex.
 * The response data is posted to updateResultEvent between showLoading and hideLoading.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import com.dorrinia.tantalk.model.EditPracticeUiModel
import com.dorrinia.tantalk.model.EditSentenceUiModel
import com.dorrinia.tantalk.model.UpdateDiyPracticeBody
import com.dorrinia.tantalk.model.UpdateDiyPracticeBody.AddInfo
import com.dorrinia.tantalk.model.UpdateDiyPracticeBody.UpdateInfo

suspend fun CustomReadListViewModel.savePracticeCoroutine(
    originalPractice: EditPracticeUiModel,
    sentences: List<EditSentenceUiModel>,
    id: String,
    name: String
) {
    showLoading()
    val sentenceIDs = mutableListOf<String>()
    val addedInfo = mutableListOf<AddInfo>()
    val updatedInfo = mutableListOf<UpdateInfo>()
    val deletedIDs = mutableListOf<String>()

    // 添加的句子设一个临时ID
    val newSentences = sentences.filter {
        // A sentence counts as new when its id matches no original id; the original id list is
        // rebuilt for every sentence checked.
        originalPractice.sentences.map { originalSen -> originalSen.id }.contains(it.id).not()
    }
    // This changes the caller's models in place; for example, the second new sentence becomes
    // sentence_new_1, and the later steps read that id.
    newSentences.forEachIndexed { index, editSentenceUiModel ->
        editSentenceUiModel.id = "sentence_new_${index}"
    }
    addedInfo.addAll(newSentences.map {
        AddInfo(
            replaceIndex = it.id.orEmpty(),
            sentence = it.sentence
        )
    })
    // This runs after the renaming, so the ordered list holds each new sentence's temporary id at
    // its edited position.
    sentenceIDs.addAll(sentences.map { it.id.orEmpty() })
    // 找出修改和删除的句子
    originalPractice.sentences.forEach {
        // Originals are matched by id. A match with changed text becomes an update, and an
        // original with no match becomes a delete.
        sentences.find { newData ->
            newData.id == it.id
        }?.let { exist ->
            if (exist.sentence != it.sentence) {
                updatedInfo.add(
                    UpdateInfo(
                        id = exist.id.orEmpty(),
                        sentence = exist.sentence
                    )
                )
            }
        } ?: run {
            deletedIDs.add(it.id.orEmpty())
        }
    }
    // The call's data is posted to updateResultEvent.
    updateResultEvent.value = com.bumptech.glide.c_2.s().updateDiyPractice(
        id,
        UpdateDiyPracticeBody(
            title = name,
            sentenceIds = sentenceIDs,
            updateInfos = updatedInfo,
            addInfos = addedInfo,
            deleteIds = deletedIDs
        )
    ).data
    hideLoading()
}

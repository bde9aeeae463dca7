package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.EditPracticeUiModel

/** Loads a practice for editing: its title and sentences. */
class EditPracticeSentenceStore : BaseRepository() {
    suspend fun load(practiceId: String): EditPracticeUiModel =
        c_2.s().getDiyPracticeDetail(practiceId).data.diyPracticeDetail.toEditPracticeUiModel()
}

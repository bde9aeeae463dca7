/*
 * Holds the edit state shared by the editing dialog and its sentence adapter: the current mode,
 * the practice being edited and a load status. loadPractice fills editingPractice from
 * sentenceStore and then posts Success, while refreshState puts everything back to Content mode,
 * Loading and no practice.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.EditPracticeUiModel
import com.dorrinia.tantalk.model.EditSentenceUiModel
import com.dorrinia.tantalk.model.LoadStatus

class EditPracticeViewModel(application: Application): BaseAndroidViewModel(application){

    private val _status = MutableLiveData<LoadStatus<Unit>>()
    val status: LiveData<LoadStatus<Unit>> = _status

    val sentenceStore = EditPracticeSentenceStore()
    var mode: EditMode = EditMode.Content
    var editingPractice: EditPracticeUiModel? = null

    fun refreshState() {
        mode = EditMode.Content
        _status.value = LoadStatus.Loading
        editingPractice = null
    }

    fun loadPractice(practiceId: String) {
        launchInViewModelScope {
            editingPractice = sentenceStore.load(practiceId)
            _status.value = LoadStatus.Success(Unit)
        }
    }

    // Compares the title and the ordered (id, sentence) pairs with the loaded practice.
    fun hasChanges(title: String, sentences: List<EditSentenceUiModel>): Boolean {
        // While no practice has loaded, any title differs from the null title, so the result is
        // true.
        if (title != editingPractice?.title) return true
        val current = sentences.associate { it.id to it.sentence }
        val original = editingPractice?.sentences?.associate { it.id to it.sentence }
        // Entries are compared in list order, so reordering alone counts as a change. Rows that
        // share an id collapse to the later sentence, and a missing original always compares as
        // changed.
        return current.entries.toList() != original?.entries?.toList()
    }
}

package com.dorrinia.tantalk.feature.module.main.basics.spelling

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.util.b_2
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.model.FetchSpellingsResult
import com.dorrinia.tantalk.model.LoadStatus

/**
 * Shared with the hosting activity; starts loading as soon as it is created.
 */
class SpellingViewModel(application: Application): BaseAndroidViewModel(application) {

    private val repository = PolishService()

    private val mutableStatus = MutableLiveData<LoadStatus<*>>()

    /**
     * Set from the fragment on item click and read by the adapter after notifyDataSetChanged.
     */
    var selectedLetter: FetchSpellingsResult.Spelling.Letter? = null

    val status = mutableStatus

    init {
        fetchSpellings()
    }

    fun fetchSpellings() {
        BaseUtils.launchInViewModelScope(this) {
            mutableStatus.value = LoadStatus.Loading
            // Status is set to Loading before the request, then to Success or to the failure
            // handling.
            runCatching { com.bumptech.glide.c_2.s().getSpellings().data }
                .onSuccess { mutableStatus.value = LoadStatus.Success(it.list) }
                .onFailure {
                    b_2.k(it, mutableStatus)
                    // Rethrown after the status is updated, so the failure still reaches the scope
                    // launched by BaseUtils.
                    throw it
                }
        }
    }
}

/*
 * Holds the state for a paged list of DIY scenes. It fetches pages from DiySceneRepository and
 * publishes Loading, then Success or an error, through status. loadScenes is the entry point and
 * is called once from init with null. It resets the paging cursor, and then fetchPage asks for
 * either the next page of paging.limit items or a first block of a size the caller gives. A
 * failure is published and then rethrown.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.diyscene.diyscene

import android.app.Application
import androidx.compose.foundation.text.a_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.dialogconfig.DialogConfigHolder
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.Paging
import com.dorrinia.tantalk.model.PagingResult
import com.dorrinia.tantalk.model.scene.DiyScene
import kotlinx.coroutines.h0_2

class DiySceneViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository = DiySceneRepository()
    private lateinit var scope: h0_2

    /**
     * One cursor is shared by both load paths, and limit 10 is the normal page size.
     */
    private val paging = Paging(limit = 10)

    /**
     * This is the private writable source behind status, so only this class can post load results.
     */
    private val mutableStatus = MutableLiveData<LoadStatus<PagingResult<DiyScene>>>()
    val status: LiveData<LoadStatus<PagingResult<DiyScene>>> = mutableStatus

    val items = MutableLiveData<List<DiyScene>>()
    val sceneList = MutableLiveData<List<DiyScene>>()

    init {
        launchInViewModelScope {
            loadScenes(null)
        }
    }

    val messageLive = MutableLiveData<String>()

    val refreshLive = MutableLiveData<Boolean>()
    val dialogConfig = DialogConfigHolder()
    val buttonLive = MutableLiveData<Boolean>()

    /**
     * Fetches the page at paging.nextPage() with paging.limit items and copies the list into a
     * PagingResult with the total. On failure it calls previousPage to pair with the nextPage
     * call.
     */
    private suspend fun loadNextPage() = runCatching {
        repository.fetchDiyScenes(
            paging.nextPage(),
            paging.limit
        ).let { PagingResult(it.list.toList(), it.total) }
    }.onFailure {
        paging.previousPage()
    }

    // Loads the first pageSize items at once and moves the offset past them.
    private suspend fun loadFirstPage(pageSize: Int) = runCatching {
        repository.fetchDiyScenes(
            0,
            pageSize
        ).let { PagingResult(it.list.toList(), it.total) }
    }.onSuccess {
        // The offset moves only on success. For example, loadScenes(30) fetches offset 0 with 30
        // items and leaves the offset at 30. A failed fetch leaves the offset that reset set.
        paging.offset = pageSize
    }

    /**
     * A null page means normal paging by paging.limit. A number is taken as the size of a block
     * loaded from offset 0, not as a page index.
     */
    private suspend fun fetchPage(page: Int?) = if (page == null) {
        loadNextPage()
    } else {
        loadFirstPage(page)
    }

    /**
     * Reset comes first, so every call starts from the beginning instead of continuing. Loading is
     * posted before the suspending fetch, so observers see the request while it runs.
     */
    suspend fun loadScenes(page: Int?) {
        paging.reset()
        mutableStatus.value = LoadStatus.Loading
        val result = fetchPage(page)
        result.onSuccess {
            mutableStatus.value = LoadStatus.Success(it)
        }.onFailure {
            // publishes the failure as an error status
            a_2.A(it, mutableStatus)
            // Rethrowing after the error status is posted lets the caller's coroutine handle the
            // failure as well.
            throw it
        }
    }
}

/*
 * Holds the state behind the custom practice list. This includes the page loader, the creation
 * counters and limits, and LiveData streams for list loads, single-practice fetches, edit results
 * and bottom dialog configs. The first load starts in init, so the list begins loading as soon as
 * the view model is created. The loading work itself runs in LoadPracticeListCoroutine and
 * FetchPracticeDetailCoroutine, which receive this view model.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.DiyPractice
import com.dorrinia.tantalk.model.DiyPracticeDetail
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NumberPageLoader
import com.dorrinia.tantalk.model.PracticeCustomListRule
import com.dorrinia.tantalk.model.UpdateDiyPracticeBodyResult

class CustomReadListViewModel(application: Application) : BaseAndroidViewModel(application) {

    var customListRule: PracticeCustomListRule? = null
    val pageState = CustomReadListHelper()
    /**
     * The count and both limits start at 0; the screen compares addedCount against the limit that
     * matches the user's plan.
     */
    var addedCount = 0
    var freeLimit = 0
    var plusLimit = 0
    /**
     * Shared between loads, so the screen can read isFirstPage, hasMore and isLastPage after each
     * success.
     */
    val pageLoader = NumberPageLoader<DiyPractice>()
    val practiceDetail = MutableLiveData<LoadStatus<List<DiyPractice>>>()
    val practiceDetailLive: LiveData<LoadStatus<List<DiyPractice>>> get() = practiceDetail
    val dialogConfigUseCase = SystemConfigRepository()

    init {
        loadList()
    }

    val bottomDialogConfig = MutableLiveData<BottomDialogConfig?>()

    internal val loadStatus = MutableLiveData<DiyPracticeDetail>()
    val loadStatusLive: LiveData<DiyPracticeDetail> get() = loadStatus

    /**
     * Carries edit results that the screen uses to patch one row.
     */
    internal val updateResultEvent = LiveEvent<UpdateDiyPracticeBodyResult?>()
    val updateResult get() = updateResultEvent

    /**
     * Loads the list through LoadPracticeListCoroutine, which publishes to practiceDetail;
     * pageLoader keeps the page position between calls.
     */
    fun loadList(isRefresh: Boolean = true, needCache: Boolean = false, isSilent: Boolean = false) {
        launchInViewModelScope {
            // isSilent is inverted before it is passed on, so the default false passes true.
            LoadPracticeListCoroutine(this@CustomReadListViewModel, false, isRefresh, !isSilent)()
        }
    }

    /**
     * Unlike loadList, this defaults isRefresh to false.
     */
    fun loadPractices(isRefresh: Boolean = false) = loadList(isRefresh)

    /** Fetches one practice again; the screen patches its row. */
    fun refreshPractice(practiceId: String) {
        launchInViewModelScope { FetchPracticeDetailCoroutine(this@CustomReadListViewModel, practiceId)() }
    }
}

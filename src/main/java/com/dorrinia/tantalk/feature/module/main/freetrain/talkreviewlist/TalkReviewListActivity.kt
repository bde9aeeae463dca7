/*
 * Shows the list of talk review reports. The view binding, view model factory and list adapter are
 * created lazily through ReviewListInitializer, and two LiveData streams from
 * TalkReviewListViewModel are observed. Between initData and releaseResources it also listens on
 * the default EventBus: a renamed record is patched in the list, and a deleted record triggers a
 * reload from the first page.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist

import app.ui.adapter.ConcatLoadMoreHelper
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.aicall.ClickDispatcher
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityReportListBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.FunctionObserver
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.PlaceHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TalkReviewListActivity : BaseVBActivity<ActivityReportListBinding>() {

    companion object {
        /**
         * Zero selects the binding branch of ReviewListInitializer.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * The view model is created on first access, and its init block starts the first page load.
     */
    internal val viewModel: TalkReviewListViewModel by viewModels {
        ReviewListInitializer(this, 1)() as ViewModelProvider.Factory
    }

    val binding: ActivityReportListBinding by lazy {
        ReviewListInitializer(this, DEFAULT_FLAG)() as ActivityReportListBinding
    }

    val adapter: TalkReviewListAdapter by lazy {
        ReviewListInitializer(this, 2)() as TalkReviewListAdapter
    }

    internal lateinit var helper: ConcatLoadMoreHelper
    internal var loadMoreAdapter: CustomLoadMoreAdapter? = null
    internal var placeHolder: PlaceHolder? = null

    override fun createBinding(): ViewBinding {
        return binding
    }

    override fun getViewModel(): ViewModel {
        return viewModel
    }

    override fun initParams(imextras: Bundle?) {
        placeHolder = PlaceHolder(binding.placeHolder)
        binding.rvTalkReport.run {
            setHasFixedSize(true)
        }
        viewModel.run {
            // Both observers are tied to this activity's lifecycle, so updates stop once it is
            // destroyed.
            statusLiveData.observe(this@TalkReviewListActivity, FunctionObserver(TalkReviewListObserver(0, this@TalkReviewListActivity), 0x9))
            reportsLiveData.observe(this@TalkReviewListActivity, FunctionObserver(TalkReviewListObserver(1, this@TalkReviewListActivity), 0x9))
        }
    }

    override fun initViews() {
        binding.toolbar.run {
            ivBack.setOnClickListener(ClickDispatcher(this@TalkReviewListActivity, 21))
            tvTitle.text = getString(R.string.label_talk_review)
        }
    }

    override fun initData() {
        EventBus.getDefault().register(this@TalkReviewListActivity)
    }

    override fun releaseResources() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers events on the UI thread, so this handler can touch the adapter
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.type is MessageType.UpdateRecordTitle) {
            val recordId = event.getString("KEY_RECORD_ID")
            val recordTitle = event.getString("KEY_RECORD_TITLE").orEmpty()
            // If no item has the record's id, the index is -1 and nothing changes; a missing title
            // becomes an empty string.
            adapter.items.indexOfFirst { it.id == recordId }.takeIf { it > -1 }?.let { index ->
                adapter.set(index, adapter.items[index].copy(title = recordTitle))
            }
        }
        if (event.type is MessageType.DeleteRecord) {
            // A deletion reloads the list with refresh set, rather than removing the row locally.
            BaseUtils.launchInViewModelScope(viewModel, LoadNextPageCoroutine(refresh = true, viewModel = viewModel))
        }
    }
}

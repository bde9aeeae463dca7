/*
 * Shows the user's custom reading practices in a paged list, with a trailing load-more row and a
 * button for adding a practice. Every list load goes through CustomReadListViewModel and comes
 * back on practiceDetailLive. There the first page replaces the adapter's rows and later pages are
 * appended. Tapping a row opens the detail screen through editLauncher, and a successful return
 * reloads the list. Edits reported on updateResult patch a single row in place. Limit checks on
 * the add button either stop the action with a message or go through bottomDialogConfig, whose
 * observer shows the config dialog.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import app.ui.adapter.ConcatLoadMoreHelper
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.UnstableApi
import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.databinding.ActivityCustomReadListBinding
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PlaceHolder
import kotlinx.coroutines.launch
import reading.ReadingTouchContext
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import app.paging.LoadCompleteState
import app.paging.LoadStateError
import org.slf4j.helpers.f_2
import app.settings.AppSettings

@UnstableApi
class CustomReadListActivity : BaseVBActivity<ActivityCustomReadListBinding>() {

    val binding: ActivityCustomReadListBinding by lazy { ActivityCustomReadListBinding.inflate(layoutInflater) }
    @get:JvmName("viewModel")
    val viewModel by viewModels<CustomReadListViewModel>()
    // 创建
    val editorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CustomReadListResultCallback(this, 1))
    // 听力: on return the row's finished count is refreshed
    val hearLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CustomReadListResultCallback(this, 0))
    /**
     * Only RESULT_OK triggers a reload, and loadList's default isRefresh = true starts again from
     * the first page; a cancelled detail screen leaves the list untouched.
     */
    private val editLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) viewModel.loadList()
    }
    lateinit var placeHolder: PlaceHolder
    var newPracticeId: String? = null
    /**
     * The adapter instance comes from invoking ScrollAnimationAction(this, 5) and casting the
     * result. Its listener reacts only to ListEvent.Click; every other event is ignored.
     */
    val listAdapter: CustomReadListAdapter by lazy { (ScrollAnimationAction(this, 5)() as CustomReadListAdapter).apply {
        itemListener = ReadingTouchContext(event = { event , itemView: View, position: Int ->
            when(event) {
                ListEvent.Click -> {
                    // The row position is used directly as an index into pageLoader.pagingData,
                    // not into listAdapter.items.
                    val wrapper = viewModel.pageLoader.pagingData[position]
                    // The detail screen is named by class string, and the row position travels as
                    // KEY_DATA next to the id, title and finished count.
                    editLauncher.launch(Intent().setClassName(this@CustomReadListActivity, "com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.CustomReadDetailActivity").putExtras(
                        bundleOf(
                            "KEY_PRACTICE_ID" to wrapper.id,
                            "KEY_TITLE" to wrapper.title,
                            "KEY_DATA" to position,
                            "KEY_FINISHED_COUNT" to wrapper.finishedNum,
                        ),
                    ))
                }
                else -> {}
            }
        })
    } }

    private val menuAdapter: MenuAdapter by lazy { MenuAdapter() }

    /**
     * Joins listAdapter with a trailing load-state row so that the footer's loading, error and
     * finished texts follow the last item.
     */
    val loadMoreAdapter: ConcatLoadMoreHelper by lazy {
        val loadState = CustomLoadMoreAdapter(
            getString(R.string.label_loading),
            getString(R.string.label_fail_to_load_please_try_again),
            getString(R.string.label_load_record_finished_tips)
        )
        // Reaching the end of the list and tapping retry after a failure both make the same
        // loadList call.
        loadState.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                viewModel.loadList(needCache = false)
            }

            override fun onFailRetry() {
                viewModel.loadList(needCache = false)
            }
        })
        ConcatLoadMoreHelper(listAdapter, loadState)
    }

    override fun initViews() {
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun getViewModel(): CustomReadListViewModel = viewModel

    /**
     * Returns the lazy binding, so the framework and this class share one inflated view tree.
     */
    override fun createBinding() = binding

    /**
     * Attaches the combined adapter, then wires the add button and the four observers that drive
     * the screen.
     */
    override fun initParams(bundle: Bundle?) {
        binding.rvList.adapter = loadMoreAdapter.adapter
        binding.btnAdd.setOnClickListener {
            val model = viewModel
            // Plus users are capped at plusLimit and free users at freeLimit. For example, with
            // freeLimit 3 and addedCount 3, 3 >= 3 holds, so no animation runs and the free-user
            // config is fetched instead. The counters start at 0, so 0 >= 0 also blocks until they
            // are set.
            if (AppSettings.getInstance().isPlus) {
                if (model.addedCount >= model.plusLimit) {
                    model.showMessage(
                        StringUtils.getString(R.string.format_plus_user_add_practice_limit_tips, model.plusLimit.toString())
                    )
                    return@setOnClickListener
                }
            } else if (model.addedCount >= model.freeLimit) {
                // The fetched config is only stored in bottomDialogConfig; the observer at the end
                // of this method shows the dialog.
                model.launchInViewModelScope {
                    model.bottomDialogConfig.value = model.dialogConfigUseCase.getPracticeCustomListFreeUserCreateLimit2()
                }
                return@setOnClickListener
            }
            val openCreate = { ScrollAnimationAction(this, 0)() }
            // The button grows to 1.1× over 100 ms, is reset to 1× in the end action, and only
            // then is openCreate run.
            binding.btnAdd.animate().setInterpolator(FastOutLinearInInterpolator()).setDuration(100L).scaleX(1.1f)
                .scaleY(1.1f).withEndAction {
                    binding.btnAdd.scaleX = 1f
                    binding.btnAdd.scaleY = 1f
                    openCreate()
                }
                .start()
        }
        viewModel.updateResult.observe(this) { event ->
            val result = event ?: return@observe
            val changeItem = result.diyPracticeDetail
            // Rows are matched by id, so an update for a practice that isn't loaded is dropped.
            // sentenceLength is recomputed from sentenceIds; 12 ids give 12.
            val item = listAdapter.items.withIndex().find { it.value.id == changeItem.id } ?: return@observe
            listAdapter.set(item.index, item.value.copy(title = changeItem.title, finishedNum = changeItem.finishedNum, sentenceLength = changeItem.sentenceIds.size))
            f_2.p(this, R.string.label_the_save_was_successful)
        }
        viewModel.loadStatusLive.observe(this) {
            // A fetched practice updates its row's finished count.
            val practice = it ?: return@observe
            lifecycleScope.launch(block = updatePracticeFinishedNum(this, practice))
        }
        // Reads the config, shows it in a bottom dialog with skip enabled, and then clears the
        // value.
        viewModel.bottomDialogConfig.observe(this) {
            val config = it ?: return@observe
            ConfigBottomDialogFragment().apply {
                arguments = Bundle().apply { putBoolean("KEY_IS_SKIP_ENABLE", true) }
                configDialogFragmentFactory = WebViewCallTask(config, this, 7)
            }.show(supportFragmentManager, null)

            // Clearing to null stops LiveData from replaying the same config to a new observer,
            // for example after recreation; null values are skipped above.
            viewModel.bottomDialogConfig.value = null
        }
        // Failures split on page: the first page shows the placeholder with a retry, and later
        // pages put the error into the footer.
        viewModel.practiceDetailLive.observe(this) { event ->

            val pageLoader = viewModel.pageLoader
            when (event) {
                is LoadStatus.Failure -> {
                    if (pageLoader.isFirstPage) {
                        placeHolder.setFailure(this) { viewModel.loadList(true) }
                    } else {
                        loadMoreAdapter.loadStateAdapter?.loadState = LoadStateError(event.error)
                    }
                }
                LoadStatus.Loading -> {
                    // The loading placeholder is set for every load, load-more ones included.
                    placeHolder.setLoading(this)
                }
                is LoadStatus.Success<*> -> {
                    val newData = pageLoader.pagingData
                    // newPracticeId is consumed on one success: the matching item is flagged
                    // isNew, which makes the adapter play its highlight, and the id is cleared so
                    // later pages don't look for it again.
                    if (newPracticeId != null) {
                        val newItem = newData.firstOrNull { it -> it.id == newPracticeId }
                        newItem?.isNew = true
                        newPracticeId = null
                    }
                    // A first page, or any page arriving while the list is empty, replaces the
                    // rows with submitList; other pages are appended.
                    if (pageLoader.isFirstPage || listAdapter.items.isEmpty()) {
                        binding.btnAdd.isVisible = true
                        val emptyTips = getString(R.string.label_no_diy_practice_has_been_created)
                        placeHolder.setLoadEmpty(this, emptyTips)
                        // The empty view is turned on only when the loader holds no items, so a
                        // non-empty first page hides it.
                        listAdapter.isEmptyViewEnable = pageLoader.isEmpty()
                        listAdapter.submitList(newData)
                        // 加载更多:
                        if (pageLoader.hasMore()) {
                            // Here the footer state is set only while the loader reports more
                            // pages.
                            loadMoreAdapter.loadStateAdapter?.loadState = LoadCompleteState(pageLoader.isLastPage)
                        }
                    } else {
                        // 加载更多:
                        listAdapter.addAll(newData)
                        // After an append, isLastPage decides whether the footer shows the
                        // finished text or stays ready to load more.
                        loadMoreAdapter.loadStateAdapter?.loadState = LoadCompleteState(pageLoader.isLastPage)
                    }
                }
            }

        }


    }
}

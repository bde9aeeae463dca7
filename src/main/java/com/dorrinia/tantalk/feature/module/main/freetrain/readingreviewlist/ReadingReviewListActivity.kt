/*
 * Shows reading reviews in a paged list, with a placeholder for loading and first-page failure and
 * a trailing load-more row for later pages. ReadingReviewListFactory supplies the binding, the
 * view model factory and the adapter, each chosen by a case id and created on first access. The
 * observer set up in initParams turns each LoadStatus into placeholder, adapter and load-more
 * updates. A new intent reloads.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewbinding.ViewBinding
import app.ui.adapter.ConcatLoadMoreHelper
import app.paging.LoadCompleteState
import app.paging.LoadStateError
import app.settings.AppSettings
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityReadingReviewListBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PlaceHolder

class ReadingReviewListActivity : BaseVBActivity<ActivityReadingReviewListBinding>() {

    /**
     * Case 0 inflates the layout binding the first time binding is read.
     */
    val bindingLazy: Lazy<Any> = lazy(ReadingReviewListFactory(this, 0))

    /**
     * Case 1 supplies the AndroidViewModelFactory, and the cast fits the factory's () -> Any to
     * the type that viewModels expects.
     */
    @Suppress("UNCHECKED_CAST")
    @get:JvmName("getReviewListViewModel")
    val viewModel: ReadingReviewListViewModel by viewModels(
        factoryProducer = ReadingReviewListFactory(this, 1) as () -> ViewModelProvider.Factory
    )

    /**
     * Case 2 builds the adapter with its empty view, which reads binding and so inflates it first
     * if needed.
     */
    val adapterLazy: Lazy<Any> = lazy(ReadingReviewListFactory(this, 2))

    lateinit var placeHolder: PlaceHolder
    var loadMoreAdapter: CustomLoadMoreAdapter? = null
    var helper: ConcatLoadMoreHelper? = null

    val binding: ActivityReadingReviewListBinding
        get() = bindingLazy.value as ActivityReadingReviewListBinding

    val adapter: ReadingReviewListAdapter
        get() = adapterLazy.value as ReadingReviewListAdapter

    override fun initParams(savedInstanceState: Bundle?) {

        placeHolder = PlaceHolder(binding.placeHolder)
        // The call-for-papers view is shown only while the app settings report solicitation as
        // open.
        binding.tvCallForPapers.visibility =
            if (AppSettings.getInstance().isSolicitationIsOpen)
                View.VISIBLE
            else
                View.GONE

        binding.rvReview.setHasFixedSize(true)
        binding.ivBack.setOnClickListener(ReviewListClickListener(this, 0))
        binding.tvCallForPapers.setOnClickListener(ReviewListClickListener(this, 1))

        viewModel.loadStatus.observe(this) {
            val loader = viewModel.pageLoader
            when (it) {
                LoadStatus.Loading -> placeHolder.setLoading(this)
                is LoadStatus.Failure -> {
                    // Only a first-page failure takes over the screen with a retry. Later failures
                    // go to the load-more row and are dropped while helper is still null.
                    if (loader.isFirstPage)
                        placeHolder.setFailure(this) { viewModel.loadReviews() }
                    else
                        helper?.loadStateAdapter?.loadState = LoadStateError(it.error)
                }

                is LoadStatus.Success<*> -> {
                    // The load-more adapter and helper are built once, on the first Success, and
                    // the helper's combined adapter then replaces the list adapter.
                    if (loadMoreAdapter == null) {

                        loadMoreAdapter = CustomLoadMoreAdapter(
                            loadingText = getString(R.string.label_loading),
                            failedText = getString(R.string.label_fail_to_load_please_try_again),
                            endText = getString(R.string.label_load_record_finished_tips),
                            alwaysShow = !loader.isEmpty()
                        )

                        helper = ConcatLoadMoreHelper(
                            adapter,
                            loadMoreAdapter!!,
                            ConcatAdapter.Config.DEFAULT
                        )

                        binding.rvReview.adapter = helper!!.adapter
                    }

                    helper!!.loadStateAdapter?.loadState = LoadCompleteState(loader.isLastPage)

                    // A first page or an empty list replaces every row, and otherwise the new page
                    // is appended.
                    if (loader.isFirstPage || adapter.items.isEmpty()) {
                        placeHolder.hide()
                        adapter.submitList(loader.data)
                    } else
                        adapter.addAll(loader.pagingData)
                }
            }
        }
    }

    override fun createBinding(): ViewBinding = binding

    override fun getViewModel(): ViewModel = viewModel

    /**
     * A new intent delivered to a running instance reloads the reviews through the existing view
     * model.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.loadReviews()
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }
}

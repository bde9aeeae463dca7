/*
 * Supplies the parts that ReadingReviewListActivity creates lazily, chosen by caseId. Case 0
 * inflates the layout binding, 1 returns the AndroidViewModelFactory for the application, and 2
 * builds the list adapter. Any other id reloads reviews through the activity's view model.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ActivityReadingReviewListBinding
import com.dorrinia.tantalk.databinding.PlaceHolderBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.AdapterItemClickListener

class ReadingReviewListFactory(
    private val activity: ReadingReviewListActivity,
    private val caseId: Int,
) : () -> Any {
    override fun invoke(): Any = when (caseId) {
        0 -> invoke3()
        1 -> invoke1()
        2 -> invoke2()
        else -> invoke0()
    }
    private fun invoke0() = activity.viewModel.loadReviews()
    private fun invoke1() = ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
    /**
     * The adapter gets a no-reviews placeholder as its empty view, with a visible action button,
     * plus an item click listener built with case 4.
     */
    private fun invoke2(): ReadingReviewListAdapter {

        val adapter = ReadingReviewListAdapter()
        // The placeholder is inflated against the activity's root view but not attached to it.
        // Reading binding here inflates the layout if that has not happened yet.
        val headerBinding =
            PlaceHolderBinding.inflate(
                activity.layoutInflater,
                activity.binding.root,
                false
            )

        headerBinding.imageView.setImageDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.ic_load_null
            )
        )

        headerBinding.textView.text =
            activity.getString(R.string.label_there_is_no_reading_review_at_this_time)

        headerBinding.btAction.apply button@{
            visibility = View.VISIBLE
            text = activity.getString(R.string.label_click_to_morning_reading)
            setOnClickListener(ReviewListClickListener(activity, 2))
        }
        adapter.emptyView = headerBinding.root
        adapter.isEmptyViewEnable = true
        adapter.setOnItemClickListener(AdapterItemClickListener(activity, adapter, 4))

        return adapter
    }
    private fun invoke3(): ActivityReadingReviewListBinding {

        return ActivityReadingReviewListBinding.inflate(activity.layoutInflater)
    }

}

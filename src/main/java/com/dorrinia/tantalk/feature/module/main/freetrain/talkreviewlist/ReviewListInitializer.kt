/*
 * Builds the objects TalkReviewListActivity needs on demand, picking the branch by the integer
 * passed with the activity. The activity invokes it and casts the result, so each branch must
 * return the type its caller casts to.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.databinding.ActivityReportListBinding
import com.dorrinia.tantalk.databinding.PlaceHolderBinding

/**
 * Creates the activity's binding (0), view model factory (1) or list adapter (2);
 * any other type loads the next page of reports.
 */
class ReviewListInitializer(private val activity: TalkReviewListActivity, private val type: Int) : () -> Any? {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                // Inflated with no parent, so layout attributes on the root tag are not applied
                // here.
                ActivityReportListBinding.bind(
                    activity.layoutInflater.inflate(
                        R.layout.activity_report_list,
                        null,
                        false
                    )
                )
            }

            1 -> {
                // getInstance returns one shared factory per application, and that factory creates
                // AndroidViewModel subclasses through their Application constructor.
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
            }

            2 -> {
                TalkReviewListAdapter().apply {
                    // The placeholder is inflated against activity.binding.root only for layout
                    // parameters and is not attached. Reading binding here creates it first if it
                    // does not exist yet.
                    val holder = PlaceHolderBinding.inflate(
                        activity.layoutInflater,
                        activity.binding.root,
                        false
                    ).run {
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                activity,
                                R.drawable.ic_load_null
                            )
                        )
                        textView.text =
                            activity.getString(R.string.label_there_is_no_talk_review_at_this_time)
                        root
                    }
                    emptyView = holder
                    isEmptyViewEnable = true
                    itemListener = ReviewListRefreshListener(activity)
                }
            }
            else -> {
                // Returns Unit because this branch only starts a non-refresh page load.
                BaseUtils.launchInViewModelScope(activity.viewModel, LoadNextPageCoroutine(refresh = false, viewModel = activity.viewModel))
                Unit
            }
        }
    }

}

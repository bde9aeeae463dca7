/*
 * Supplies, by fixed index, the values a talk review screen needs on demand: a translate result
 * handler on the main looper, the report id and title from the launching intent, the view binding
 * and view model factories. Index 3 starts a report load as a side effect and returns Unit. Each
 * invoke builds or fetches its value anew.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.databinding.ActivityTalkReviewBinding

/**
 * Returns non-null Any, so callers cast to the type of their index.
 */
class TalkReviewProvider(private val activity: TalkReviewActivity, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                TranslateResultHandler(activity, Looper.getMainLooper())
            }
            1 -> {
                // Throws NullPointerException when the launching intent lacks report_id; the title
                // branch behaves the same for title.
                activity.intent.getStringExtra("report_id")!!
            }
            2 -> {
                activity.intent.getStringExtra("title")!!
            }
            3 -> {
                val model = activity.reportViewModel
                BaseUtils.launch(model, ReportViewModelTask(model, 0, null))
                Unit
            }
            4 -> {
                ActivityTalkReviewBinding.inflate(activity.layoutInflater)
            }
            5 -> {
                BaseViewModelFactory(
                    activity.application,
                    activity.dateFormatter.value
                )
            }
            else -> {
                // Any other index returns the application-wide shared AndroidViewModelFactory
                // instance.
                ViewModelProvider.AndroidViewModelFactory.getInstance(
                    activity.application
                )
            }
        }
    }
}

package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import com.dorrinia.tantalk.R
import org.slf4j.helpers.f_2

/**
 * Callbacks of the report's menu dialogs: [kind] 0 tells that the typed title reached its length
 * limit, 1 deletes the report once the user confirms.
 */
class TalkReviewCallback(private val activity: TalkReviewActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> f_2.p(activity, R.string.hint_title_too_long)
            else -> activity.reportViewModel.deleteReport()
        }
    }
}

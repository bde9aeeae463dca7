/*
 * Click handler for a report dialog. viewId 0 only dismisses the fragment. Any other id builds a
 * report-form URI prefilled from the fragment's current correction, hands it on, and then
 * dismisses. If the fragment has no customReadList, nothing is built, but the dialog is still
 * closed.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.net.Uri
import android.view.View
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.Correction

class ReportCorrectionClickListener(
    private val fragment: ReportCorrectionFragment,
    private val viewId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewId) {
            0 -> {
                fragment.dismiss()
            }
            else -> {
                val customReadList = fragment.customReadList
                if (customReadList != null) {
                    val correction = customReadList.item as Correction
                    // A null correction content falls back to a placeholder string; this cast
                    // requires the list's activity to be an AmReadingDetailActivity.
                    val content = correction.content ?: (customReadList.activity as AmReadingDetailActivity).getString(
                        R.string.label_report_correction_content_place_holder
                    )
                    val feishuUri = "https://reports.example/share/base/form/REPORT_FORM_ID"
                    Uri.parse(feishuUri).buildUpon().run {
                        listOf(
                            "prefill_举报原内容" to content,
                            "prefill_举报内容ID" to correction.id,
                            "hide_举报内容ID" to 1
                        ).forEach { (key, value) ->
                            appendQueryParameter(key, value.toString())
                        }
                        build().toString()
                    }.let {
                        app.collections.o0_2.m(Uri.parse(it))
                    }
                }
                // This runs whether or not a report URI was built.
                fragment.dismiss()
            }
        }
    }
}

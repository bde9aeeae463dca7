/*
 * Refits the host activity's page height for tab 1. The job fails with an exception if the
 * activity is absent or is not AmReadingActivity.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity

class ResumedActivityUpdateJob(private val fragment: MyRecordFragment) : JobItem {
    override suspend fun invoke() {
        (fragment.activity as AmReadingActivity).fitPageHeight(tabIndex = 1)
    }
}

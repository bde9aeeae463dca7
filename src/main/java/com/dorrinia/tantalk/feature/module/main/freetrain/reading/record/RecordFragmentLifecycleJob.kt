/*
 * Keeps ResumedActivityUpdateJob running for each RESUMED period of the fragment's view lifecycle,
 * and suspends until that lifecycle is destroyed.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class RecordFragmentLifecycleJob(private val fragment: MyRecordFragment) : JobItem {
    override suspend fun invoke() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            ResumedActivityUpdateJob(fragment).invoke()
        }
    }
}

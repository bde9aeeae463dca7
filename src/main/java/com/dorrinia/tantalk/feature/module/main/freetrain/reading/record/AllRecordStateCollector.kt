/*
 * Each time the fragment's view resumes, makes the host AmReadingActivity fit its page height with
 * 0; suspends until the view is destroyed.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity

suspend fun AllRecordFragment.collectAllRecordState() {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        (activity as AmReadingActivity).fitPageHeight(0)
    }
}

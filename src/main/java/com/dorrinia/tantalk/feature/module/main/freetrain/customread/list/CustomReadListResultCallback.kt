/*
 * Handles activity results for the custom read list, reacting by the type fixed at construction;
 * both branches ignore any result code other than RESULT_OK.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Handles results returned to [CustomReadListActivity]: type 0 refreshes a single
 * practice, any other type reloads the list after a practice was created.
 */
class CustomReadListResultCallback(
    private val activity: CustomReadListActivity,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val practiceId = result.data?.getStringExtra("RESULT_PRACTICE_ID")
                    val viewModel = activity.viewModel
                    // A result without RESULT_PRACTICE_ID skips the refresh.
                    if (practiceId != null) {
                        viewModel.refreshPractice(practiceId)
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // The new id is stored on the activity before the reload is requested and may
                    // be null if the result carried none.
                    activity.newPracticeId = result.data?.getStringExtra("NEW_PRACTICE_ID")
                    activity.viewModel.loadPractices(true)
                }
            }
        }
    }
}

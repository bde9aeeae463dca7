/*
 * Handles clicks on the list screen, with the action chosen by type: type 0 clears the input, type
 * 1 generates a scene from the typed text, and other types fetch a random topic. The two fetches
 * run in the view model's scope and report back through ActivityCallback types 1 and 2.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import android.view.View
import com.dorrinia.tantalk.core.base.launchInViewModelScope

class ActivityClickHandler(val activity: CustomConversationListActivity, @JvmField val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> activity.run {
                binding.etTrain.text.clear()
            }

            1 -> activity.run {
                hideKeyboard()
                val viewModel = getViewModel()
                viewModel.launchInViewModelScope {
                    // The text is read inside the launched block and passed along with the
                    // callback that clears the input and opens the detail screen.
                    GenerateAndFetchDetail(viewModel, binding.etTrain.text.toString(), ActivityCallback(this@run, 1))()
                }
            }

            else -> activity.run {
                // Start a new random topic request only when none is running
                if (getViewModel().loadJob?.isActive != true) {
                    val viewModel = getViewModel()
                    // Keeping the job lets the check above ignore taps while a fetch is active, so
                    // a second pulse animator is not started.
                    viewModel.loadJob =
                        viewModel.launchInViewModelScope { FetchRandomTopic(ActivityCallback(this@run, 2), viewModel)() }
                }
            }
        }
    }
}

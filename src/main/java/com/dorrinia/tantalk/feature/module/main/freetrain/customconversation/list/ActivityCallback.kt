/*
 * Turns the results of the custom conversation list screen into UI changes on
 * CustomConversationListActivity, with one branch chosen by the type fixed at construction. Each
 * branch casts the incoming result to the type it expects, so a result of the wrong type throws
 * ClassCastException. The branches then update the input box, the pulse animator, the placeholder,
 * the list adapters, or open the detail screen and dialogs. The Loading branch stores the animator
 * on the activity, and the Success and Failure branches later cancel it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import android.content.Intent
import android.os.Bundle
import android.animation.ValueAnimator
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail.CustomConversationDetailActivity
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.scene.CustomConversationDetail
import app.paging.LoadCompleteState
import app.paging.LoadStateError

class ActivityCallback(val activity: CustomConversationListActivity, @JvmField val type: Int) :
    (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                // The cast only checks the result's type; the text itself is not used, and the
                // message shown comes from a string resource.
                result as CharSequence
                activity.run {
                    org.slf4j.helpers.f_2.q(this, getString(R.string.label_the_text_length_exceeds_the_limit))
                }
            }

            1 -> {
                // ActivityClickHandler uses this branch once GenerateAndFetchDetail finishes, so
                // the typed topic is cleared before the new scene opens under its topic and scene
                // id.
                val conversation = result as CustomConversationDetail
                activity.run {
                    binding.etTrain.text.clear()
                    val intent = Intent(this, CustomConversationDetailActivity::class.java)
                    intent.putExtra("scene_title", conversation.topic)
                    intent.putExtra("scene_id", conversation.sceneId)
                    startActivity(intent)
                }
            }

            2 -> {
                // ActivityClickHandler uses this branch for FetchRandomTopic, so the input box
                // pulses while a random topic is fetched.
                val status = result as LoadStatus<*>
                activity.run {
                    when (status) {
                        is LoadStatus.Loading -> {
                            // Alpha goes from 1 to 0.6 and back to 1 every 500 ms, and it keeps
                            // repeating until Success or Failure cancels it.
                            animator = ValueAnimator.ofFloat(1f, 0.6f, 1.0f)
                                .apply {
                                    duration = 500
                                    addUpdateListener { binding.etTrain.alpha = it.animatedValue as Float }
                                    repeatCount = ValueAnimator.INFINITE
                                }
                                .apply { start() }
                        }

                        is LoadStatus.Success<*> -> {
                            animator?.cancel()
                            // Cancelling can stop the animation mid-pulse, for example at 0.6, so
                            // alpha is set back to 1 explicitly.
                            binding.etTrain.alpha = 1f
                            binding.etTrain.apply {
                                setText(status.data as CharSequence)
                                // The data must be a String here, and the cursor moves to its end:
                                // a 12-character topic puts the selection at 12.
                                setSelection((status.data as String).length)
                            }
                        }

                        is LoadStatus.Failure -> {
                            animator?.cancel()
                            binding.etTrain.alpha = 1f
                        }
                    }
                }
            }

            3 -> {
                // The list's contents are ignored; any list or null opens a new
                // CustomConversationFragment with no tag.
                result as List<*>?
                activity.run {
                    CustomConversationFragment().show(supportFragmentManager, null)
                }
            }

            4 -> {
                // Drives the paged conversation list from the state of the view model's
                // pageLoader.
                val status = result as LoadStatus<*>
                activity.run {
                    val pageLoader = viewModel.pageLoader
                    when (status) {
                        LoadStatus.Loading -> placeHolder.setLoading(this)
                        is LoadStatus.Failure -> {
                            // On the first page there are no rows yet, so the full-screen
                            // placeholder offers a retry that runs ActivityProvider type 1. On
                            // later pages the error goes to the load-more footer, so the rows
                            // already loaded stay visible.
                            if (pageLoader.isFirstPage) {
                                placeHolder.setFailure(this) { ActivityProvider(this, 1)() }
                            } else {
                                listAdapter.value.loadStateAdapter?.loadState = LoadStateError(status.error)
                            }
                        }

                        is LoadStatus.Success<*> -> {
                            if (pageLoader.isFirstPage) {
                                // The empty placeholder is prepared first, and the adapter then shows it
                                // only when pageLoader.isEmpty is true.
                                placeHolder.setLoadEmpty(this, getString(R.string.label_it_has_not_been_created_yet))
                                emptyView.value.run {
                                    isEmptyViewEnable = pageLoader.isEmpty()
                                    submitList(pageLoader.pagingData)
                                }
                                // On the first page the footer state is set only when more pages
                                // exist, so a one-page list shows no end marker.
                                if (pageLoader.hasMore()) listAdapter.value.loadStateAdapter?.loadState = LoadCompleteState(pageLoader.isLastPage)
                            } else {
                                // Later pages are appended with the loader's paging data instead
                                // of a full submitList.
                                emptyView.value.addAll(pageLoader.pagingData)
                                // Later pages always update the footer, and it shows the end once
                                // isLastPage is true.
                                listAdapter.value.loadStateAdapter?.loadState = LoadCompleteState(pageLoader.isLastPage)
                            }
                        }
                    }
                }
            }

            5 -> {
                activity.run { binding.tvNum.text = getString(R.string.format_created_by_myself, result as Int?) }
            }

            else -> {
                // Any other type shows the bottom dialog for a config; a null config does nothing.
                val config = result as BottomDialogConfig?
                activity.run {
                    if (config != null) {
                        ConfigBottomDialogFragment().apply {
                            arguments = Bundle().apply { putBoolean("KEY_IS_SKIP_ENABLE", true) }
                            // Inside apply, this is the dialog fragment, so WebViewCallTask
                            // receives the config together with the dialog that shows it.
                            configDialogFragmentFactory = WebViewCallTask(config, this, 7)
                        }.show(supportFragmentManager, null)
                        // The status is cleared only after the dialog has been shown, and it is
                        // reset to null.
                        viewModel.mutableStatus.value = null
                    }
                }
            }
        }
    }
}

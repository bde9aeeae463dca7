/*
 * Routes one value to a screen-update handler chosen by the integer kind, casting the captured
 * target to the screen, adapter, view holder or view that the kind expects. Most kinds take a
 * LoadStatus and turn its Loading, Failure and Success states into placeholder calls, visibility
 * changes and adapter submissions. Their Failure branches give the placeholder a retry action that
 * starts the matching load again. Other kinds push a list or settings object into an adapter, open
 * or dismiss a dialog, or react to a Boolean or an exception. Every branch uses unchecked casts,
 * so a caller must pair each kind with a target and value of the types that branch expects, or
 * invoke throws ClassCastException.
 */
package androidx.room

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.media3.exoplayer.source.i_2
import androidx.recyclerview.widget.ConcatAdapter
import app.aicall.SwitchListener
import app.aicall.ListenerAdapter
import app.customread.AdapterCallbackHandler
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.extension.disableRecyclerViewAnimations
import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.feature.module.dict.editdict.EditDictActivity
import com.dorrinia.tantalk.feature.module.dict.editdict.EditDictLazyFactory
import com.dorrinia.tantalk.feature.module.dict.onlinedict.ActivityLazyInitializer
import com.dorrinia.tantalk.feature.module.dict.onlinedict.OnlineDictActivity
import com.dorrinia.tantalk.feature.module.dict.onlinedict.OnlineDictAdapter
import com.dorrinia.tantalk.feature.module.login.resetting.ResettingActivity
import com.dorrinia.tantalk.feature.module.main.FetchSystemConfigCoroutine
import com.dorrinia.tantalk.feature.module.main.basics.basics.BasicsFragment
import com.dorrinia.tantalk.feature.module.main.basics.basics.BasicsSectionAdapter
import com.dorrinia.tantalk.feature.module.main.basics.ipa.fetchPronounceCoroutine
import com.dorrinia.tantalk.feature.module.main.basics.ipa.IpaActivity
import com.dorrinia.tantalk.feature.module.main.basics.ipa.IpaAdapter
import com.dorrinia.tantalk.feature.module.main.basics.speechexplanation.SpeechExplanationActivity
import com.dorrinia.tantalk.feature.module.main.basics.speechexplanation.SpeechExplanationAdapter
import com.dorrinia.tantalk.feature.module.main.basics.spelling.SpellingActivityProvider
import com.dorrinia.tantalk.feature.module.main.basics.spelling.SpellingActivity
import com.dorrinia.tantalk.feature.module.main.basics.spelling.SpellingFragment
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenActivity
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessageAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluatePronounceFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.PronounceLoadFailedFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.PronounceLoadedFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.PronounceLoadingFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chatscenes.ChatScenesActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail.CustomConversationDetailActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail.ActionClickListener
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.ClearReadDataCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.CustomReadSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.CustomReadPreviewFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.PreviewContent
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.ClearHearDataCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearSettingDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadSpeedListFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.ShowTypeDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs.LoadFunctionalLabsCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.funcationallabs.FunctionalLabsActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist.ReadingReviewListFactory
import com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist.ReadingReviewListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.readscenes.ReadScenesActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.CustomReadSettings
import com.dorrinia.tantalk.model.CustomReadSettingsOptions
import com.dorrinia.tantalk.model.CustomReadTranslationSettings
import com.dorrinia.tantalk.model.FetchSpellingsResult
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.ScoringResult
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.scene.CustomConversationDetail
import app.ui.adapter.ConcatLoadMoreHelper
import app.paging.LoadCompleteState
import app.paging.LoadStateError
import app.media.AudioPlayer
import org.slf4j.helpers.f_2
import java.util.concurrent.CancellationException

/**
 * Single-argument callback that forwards its argument to the handler selected by [kind],
 * using [target] as the captured receiver.
 */
public class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * The suppression covers the casts of status.data to List<Nothing>: after erasure only "is a
     * List" is checked at runtime, and element types are never checked. Kind 8 returns false;
     * every other shown branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Every kind other than 6 to 28 falls through to the ReadScenesActivity branch, so an
        // unknown kind never raises an error and instead tries that cast.
        return when (kind) {
            // Kinds 0 to 5 were Room's own internal callbacks, which nothing in the app passes;
            // they are left out.
            6 -> {
                // This cast does not accept null, so a null value throws here, unlike kind 17,
                // which declares the status nullable and skips null.
                val status = value as LoadStatus<*>
                val activity = target as EditDictActivity
                when (status) {
                    LoadStatus.Loading -> {
                        // While loading, both the online list and the type switch are hidden so
                        // that only the placeholder's loading state shows.
                        activity.binding.rvOnlineDictionary.visibility = View.GONE
                        activity.binding.tvSwitchType.visibility = View.GONE
                        activity.placeHolder.setLoading(activity)
                    }
                    is LoadStatus.Failure -> {
                        activity.binding.rvOnlineDictionary.visibility = View.GONE
                        activity.binding.tvSwitchType.visibility = View.GONE
                        // The retry action is an EditDictLazyFactory built with the activity and
                        // kind 3, so what a retry runs is decided by that class.
                        activity.placeHolder.setFailure(activity, EditDictLazyFactory(activity, 3))
                    }
                    is LoadStatus.Success -> {
                        activity.binding.rvOnlineDictionary.visibility = View.VISIBLE
                        activity.binding.tvSwitchType.visibility = View.VISIBLE
                        activity.placeHolder.hide()
                    }
                }
                // Submission is kept out of the visibility switch and runs only on Success.
                // Loading and Failure leave the adapter's previous contents in place, only hidden.
                if (status is LoadStatus.Success) {
                    activity.adapter.submitList(status.data as List<Nothing>)
                }
                Unit
            }
            7 -> {
                val status = value as LoadStatus<*>
                val activity = target as OnlineDictActivity
                when (status) {
                    LoadStatus.Loading -> {
                        activity.binding.tabLayout.visibility = View.GONE
                        activity.binding.viewPager2.visibility = View.GONE
                        activity.placeHolder.setLoading(activity)
                    }
                    is LoadStatus.Failure -> {
                        activity.binding.tabLayout.visibility = View.GONE
                        activity.binding.viewPager2.visibility = View.GONE
                        // Each retry click builds a new ActivityLazyInitializer with kind 5 and
                        // invokes it at once.
                        activity.placeHolder.setFailure(activity) { ActivityLazyInitializer(activity, 5)() }
                    }
                    is LoadStatus.Success -> {
                        activity.binding.tabLayout.visibility = View.VISIBLE
                        activity.binding.viewPager2.visibility = View.VISIBLE
                        activity.placeHolder.hide()
                        // The tab layout was made visible two lines above and may be hidden again
                        // below. For example, one dictionary gives items.size 1, so tabLayout ends
                        // GONE while viewPager2 stays VISIBLE.
                        activity.adapter.submitList(status.data as List<Nothing>)
                        // Tabs are only worth showing when there is more than one dictionary
                        activity.binding.tabLayout.visibility =
                            if (activity.adapter.items.size > 1) View.VISIBLE else View.GONE
                    }
                }
                Unit
            }
            8 -> {
                val loaded = value as Boolean
                val binding = (target as OnlineDictAdapter.OnlineDictViewHolder).binding
                // Progress is set to 100 on both outcomes, so the bar reads as finished whether
                // the page loaded or failed.
                binding.progress.setWebProgress(100)
                if (loaded) {
                    binding.content.visibility = View.VISIBLE
                    binding.tvError.visibility = View.GONE
                } else {
                    binding.content.visibility = View.GONE
                    binding.tvError.visibility = View.VISIBLE
                }
                // This is the only Boolean result in the dispatcher, returned whatever the loaded
                // flag was.
                false
            }
            9 -> {
                val activity = target as ResettingActivity
                // The value is ignored. f_2.q receives the activity and the reset-succeeded label
                // before the activity is finished on the next line.
                f_2.q(activity, activity.getString(R.string.label_reset_succeeded))
                activity.finish()
                Unit
            }
            10 -> {
                val status = value as LoadStatus<*>
                val fragment = target as BasicsFragment
                when (status) {
                    is LoadStatus.Success -> {
                        fragment.binding.rvList.visibility = View.VISIBLE
                        fragment.placeHolder.hide()
                        val recyclerView = fragment.binding.rvList
                        // Every Success builds a fresh BasicsSectionAdapter and replaces the
                        // RecyclerView's adapter, instead of diffing new data into an existing
                        // one.
                        val adapter = BasicsSectionAdapter(status.data as List<Nothing>)
                        // The adapter's callback is an AdapterCallbackHandler tied to this adapter
                        // and the fragment with kind 4.
                        adapter.callback = AdapterCallbackHandler(adapter, fragment, 4)
                        recyclerView.adapter = adapter
                    }
                    is LoadStatus.Loading -> {
                        fragment.binding.rvList.visibility = View.GONE
                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached when a status arrives.
                        fragment.placeHolder.setLoading(fragment.requireContext())
                    }
                    is LoadStatus.Failure -> {
                        fragment.binding.rvList.visibility = View.GONE
                        fragment.placeHolder.setFailure(fragment.requireContext()) {
                            // The retry relaunches FetchSystemConfigCoroutine in the view model's
                            // scope, so the reload is tied to the view model rather than to the
                            // fragment's view.
                            BaseUtils.launchInViewModelScope(fragment.viewModel) { FetchSystemConfigCoroutine(fragment.viewModel).invoke(this) }
                        }
                    }
                }
                Unit
            }
            11 -> {
                val status = value as LoadStatus<*>
                val activity = target as IpaActivity
                // Unlike kinds 6, 7 and 10, this screen never toggles the list's visibility; only
                // the placeholder changes state.
                when (status) {
                    is LoadStatus.Success -> {
                        activity.placeHolder.hide()
                        val recyclerView = activity.binding.recyclerView
                        val adapter = IpaAdapter(status.data as List<Nothing>)
                        // Item clicks go to a SwitchListener built with the adapter, the activity
                        // and kind 15.
                        adapter.clickListener = SwitchListener(adapter, activity, 15)
                        recyclerView.adapter = adapter
                    }
                    is LoadStatus.Loading -> {
                        activity.placeHolder.setLoading(activity)
                    }
                    is LoadStatus.Failure -> {
                        activity.placeHolder.setFailure(activity) {
                            BaseUtils.launchInViewModelScope(activity.viewModel) {
                                activity.viewModel.fetchPronounceCoroutine()
                            }
                        }
                    }
                }
                Unit
            }
            12 -> {
                val status = value as LoadStatus<*>
                val activity = target as SpeechExplanationActivity
                when (status) {
                    is LoadStatus.Success -> {
                        activity.placeHolder.hide()
                        val recyclerView = activity.binding.rvSpeechExplanation
                        val adapter = SpeechExplanationAdapter(status.data as List<Nothing>)
                        // Row height depends on screen class. An XL screen gets the spacing_88
                        // dimension and every other type gets spacing_72, both converted to whole
                        // pixels by getDimensionPixelSize.
                        adapter.itemHeight = if (ScreenType.type == ScreenType.XL) {
                            activity.resources.getDimensionPixelSize(R.dimen.spacing_88)
                        } else {
                            activity.resources.getDimensionPixelSize(R.dimen.spacing_72)
                        }
                        adapter.selectionListener = SwitchListener(adapter, activity, 19)
                        recyclerView.adapter = adapter
                    }
                    is LoadStatus.Loading -> {
                        activity.placeHolder.setLoading(activity)
                    }
                    is LoadStatus.Failure -> {
                        activity.placeHolder.setFailure(
                            activity,
                        ) {
                            BaseUtils.launchInViewModelScope(activity.viewModel) {
                                activity.viewModel.fetchSpeechExplanationsCoroutine()
                            }
                        }
                    }
                }
                Unit
            }
            // Later Success values are ignored once pages exist, so a refreshed spelling list does
            // not rebuild or reorder the tabs.
            13 -> {
                val status = value as LoadStatus<*>
                val activity = target as SpellingActivity
                when (status) {
                    is LoadStatus.Success -> {
                        // Pages are only built once
                        if (activity.pagerAdapter.itemCount <= 0) {
                            activity.placeHolder.hide()
                            val viewPager = activity.binding.viewPager
                            viewPager.disableRecyclerViewAnimations()
                            val pagerAdapter = activity.pagerAdapter
                            // The adapter's fragments are replaced with an empty list before the
                            // loop, so pages are added to a cleared adapter.
                            pagerAdapter.replaceFragments(ArrayList())
                            (status.data as Iterable<FetchSpellingsResult.Spelling>).forEachIndexed { index, spelling ->
                                val fragment = SpellingFragment()
                                val bundle = Bundle()
                                // Each page receives its zero-based position in the data list. For
                                // example, the third spelling gets 2.
                                bundle.putInt("KEY_PAGE_INDEX", index)
                                fragment.arguments = bundle
                                pagerAdapter.addFragment(fragment, spelling.title)
                            }
                            viewPager.adapter = pagerAdapter
                            // The mediator is built and attached only inside the once-only block,
                            // and tab setup is handed to a ListenerAdapter with kind 20.
                            TabLayoutMediator(
                                activity.binding.tabLayout,
                                activity.binding.viewPager,
                                ListenerAdapter(activity, 20),
                            ).attach()
                        }
                    }
                    is LoadStatus.Loading -> {
                        activity.placeHolder.setLoading(activity)
                    }
                    is LoadStatus.Failure -> {
                        // Each retry click builds a SpellingActivityProvider with kind 5 and
                        // invokes it.
                        activity.placeHolder.setFailure(activity) { SpellingActivityProvider(activity, 5).invoke() }
                    }
                }
                Unit
            }
            14 -> {
                val status = value as LoadStatus<*>
                // Only Success has an effect here; Loading and Failure leave the page's letter
                // list unchanged.
                if (status is LoadStatus.Success) {
                    val data = status.data as List<*>
                    val fragment = target as SpellingFragment
                    // The list is indexed by fragment.position, so a position past the end throws
                    // IndexOutOfBoundsException. For example, position 3 against three spellings
                    // throws.
                    val spelling = data[fragment.position] as FetchSpellingsResult.Spelling
                    fragment.adapter.submitList(spelling.letters.toList())
                }
                Unit
            }
            15 -> {
                val list = value as List<CustomReadSettingsOptions.DictDialect>
                val activity = target as SpokenActivity
                // The currentItem of binding.d indexes pageKeys, so pageKeys needs an entry for
                // every position it can report, or the lookup throws.
                val key = activity.pageKeys[activity.binding.d.currentItem]
                val enabled = activity.viewModel.enabledStates[key]
                // If the view model holds no enabled state for this key, no dialog is shown and
                // the dialect list is dropped.
                if (enabled != null) {
                    // The dialect list, the page key and its enabled state travel to the dialog as
                    // one parcelable LaunchParams under "launchParams".
                    val params = SpokenSettingDialogFragment.LaunchParams(list, key, enabled)
                    val fragment = SpokenSettingDialogFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("launchParams", params)
                    fragment.arguments = bundle
                    fragment.mediaSource = i_2(activity, 4, fragment, key)
                    // The dialog is shown without a tag, so repeated calls can stack several
                    // instances.
                    fragment.show(activity.supportFragmentManager, null)
                }
                Unit
            }
            16 -> {
                val text = value as String
                (target as ChatMessageAdapter.SystemHelpVH).binding.tvContent.text = text
                Unit
            }
            17 -> {
                // Null is accepted and skipped. This matters because the branch itself writes null
                // into resultLiveData after handling a status.
                val status = value as LoadStatus<*>?
                if (status != null) {
                    val fragment = target as EvaluatePronounceFragment
                    when (status) {
                        LoadStatus.Loading -> {
                            fragment.showChildFragment(PronounceLoadingFragment())
                        }
                        is LoadStatus.Failure -> {
                            val failedFragment = PronounceLoadFailedFragment()
                            val bundle = Bundle()
                            // Every Failure reaching this branch is marked with KEY_IS_ISE_ERROR
                            // false.
                            bundle.putBoolean("KEY_IS_ISE_ERROR", false)
                            failedFragment.arguments = bundle
                            fragment.showChildFragment(failedFragment)
                        }
                        is LoadStatus.Success -> {
                            val data = status.data as ScoringResult
                            val loadedFragment = PronounceLoadedFragment()
                            val bundle = Bundle()
                            // putParcelable requires ScoringResult to be Parcelable, and the
                            // loaded fragment gets the whole result under KEY_SCORING_RESULT.
                            bundle.putParcelable("KEY_SCORING_RESULT", data)
                            loadedFragment.arguments = bundle
                            fragment.showChildFragment(loadedFragment)
                        }
                    }
                    // Consume the status so it is not handled again
                    fragment.viewModel.resultLiveData.value = null
                }
                Unit
            }
            // The value is submitted as is to the sections adapter, with no loading or failure
            // handling.
            18 -> {
                (target as ChatScenesActivity).sectionsAdapter.submitList(value as List<Nothing>)
                Unit
            }
            19 -> {
                val status = value as LoadStatus<*>
                val activity = target as CustomConversationDetailActivity
                when (status) {
                    LoadStatus.Loading -> {
                        activity.binding.child.visibility = View.GONE
                        activity.placeHolder.setLoading(activity)
                    }
                    is LoadStatus.Success -> {
                        activity.binding.child.visibility = View.VISIBLE
                        activity.placeHolder.hide()
                        val data = status.data as CustomConversationDetail
                        activity.binding.topBar.setTitle(data.topic)
                        // The two buttons get ActionClickListener with the arguments in opposite
                        // order, (activity, data) here and (data, activity) for the settings
                        // button, so each click routes to a different constructor.
                        activity.binding.bottomBtn.setOnClickListener(ActionClickListener(activity, data))
                        // Each right click on the top bar builds and runs a new WebViewCallTask
                        // with the activity, the loaded detail and kind 3.
                        activity.binding.topBar.setOnRightClickListener { WebViewCallTask(activity, data, 3)() }
                        activity.binding.bottomBtnSetting.setOnClickListener(ActionClickListener(data, activity))
                        activity.adapter.submitList(data.description.descriptions)
                    }
                    is LoadStatus.Failure -> {
                        activity.binding.child.visibility = View.GONE
                        activity.placeHolder.setFailure(activity) {
                            // The retry calls loadDetail inside the view model's scope, and a
                            // later status comes back through this same branch.
                            BaseUtils.launchInViewModelScope(activity.viewModel) { activity.viewModel.loadDetail() }
                        }
                    }
                }
                Unit
            }
            20 -> {
                val fragment = target as CustomReadSettingDialogFragment
                // The value is ignored. The dialog is dismissed first, and the clearing is
                // launched against the view model rather than against the dismissed fragment.
                fragment.dismiss()
                val model = fragment.viewModel
                BaseUtils.launch(model) { ClearReadDataCoroutine(model).clearReadData() }
                Unit
            }
            21 -> {
                // processedLines is converted to a MutableList before it is handed to the preview
                // adapter.
                val content = value as PreviewContent
                (target as CustomReadPreviewFragment).previewAdapter.submitList(content.processedLines.toMutableList())
                Unit
            }
            22 -> {
                val fragment = target as CustomReadHearSettingDialogFragment
                fragment.dismiss()
                val viewModel = fragment.viewModel
                // Unlike kind 20, this passes the ClearHearDataCoroutine object itself, built with
                // a null second argument, rather than a lambda.
                BaseUtils.launch(viewModel, ClearHearDataCoroutine(viewModel, null))
                Unit
            }
            23 -> {
                // Only newSpeedList from the settings' options reaches the adapter; the rest of
                // the settings is ignored.
                val settings = value as CustomReadSettings
                (target as CustomReadSpeedListFragment).adapter.submitList(settings.options.newSpeedList)
                Unit
            }
            24 -> {
                val settings = value as CustomReadTranslationSettings
                val fragment = target as ShowTypeDialogFragment
                // The visibility of binding.d follows the same isOpen flag that sets the checked
                // state below.
                fragment.binding.d.visibility =
                    if (settings.setting.isOpen) View.VISIBLE else View.GONE
                // Detach the listener so restoring the state does not trigger it
                fragment.binding.e.setOnCheckedChangeListener(null)
                fragment.binding.e.isChecked = settings.setting.isOpen
                // The listener is reattached only after isChecked is set, so the earlier detach
                // covers exactly this programmatic change.
                fragment.binding.e.setOnCheckedChangeListener(fragment.checkedChangeListener)
                fragment.adapter.submitList(settings.options.showTypeList.toMutableList())
                Unit
            }
            25 -> {
                // The value is ignored. Only the EditText's context and the maximum-characters
                // label are passed to f_2.p.
                val context = (target as EditText).context
                f_2.p(
                    context,
                    R.string.label_the_maximum_number_of_characters_has_been_reached,
                )
                Unit
            }
            26 -> {
                val status = value as LoadStatus<*>
                val activity = target as FunctionalLabsActivity
                when (status) {
                    LoadStatus.Loading -> {
                        // placeHolder is nullable on this screen, so each state call is skipped
                        // when it is null instead of throwing.
                        activity.placeHolder?.setLoading(activity)
                    }
                    is LoadStatus.Success -> {
                        // On Success the placeholder is hidden here, as on the other screens.
                        activity.placeHolder?.hide()
                        activity.adapter.submitList(status.data as List<Nothing>)
                    }
                    is LoadStatus.Failure -> {
                        activity.placeHolder?.setFailure(activity) {
                            // The retry passes a LoadFunctionalLabsCoroutine object to the
                            // view-model launch, which restarts the lab list load.
                            BaseUtils.launchInViewModelScope(activity.viewModel, LoadFunctionalLabsCoroutine(activity.viewModel))
                        }
                    }
                }
                Unit
            }
            27 -> {
                // Only a CancellationException stops the player; other exceptions and null are
                // ignored. Kotlin coroutines alias their CancellationException to this class, so
                // coroutine cancellation matches here.
                if (value is CancellationException) {
                    (target as AudioPlayer?)?.onStop()
                }
                Unit
            }
            28 -> {
                val status = value as LoadStatus<*>
                val activity = target as ReadingReviewListActivity
                // pageLoader decides below whether a status belongs to the first page or to a
                // later one.
                val pageLoader = activity.viewModel.pageLoader
                when (status) {
                    is LoadStatus.Loading -> {
                        // Loading hides the list and shows the placeholder whatever the page
                        // number.
                        activity.binding.rvReview.visibility = View.GONE
                        activity.placeHolder.setLoading(activity)
                    }
                    is LoadStatus.Failure -> {
                        // A first-page failure replaces the screen with the placeholder and a
                        // retry. A later-page failure keeps the loaded rows and shows the error
                        // only in the footer.
                        if (pageLoader.isFirstPage) {
                            activity.binding.rvReview.visibility = View.GONE
                            activity.placeHolder.setFailure(activity) {
                                ReadingReviewListFactory(activity, 3).invoke()
                            }
                        } else {
                            val helper = activity.helper
                            val errorState = LoadStateError(status.error)
                            // If helper has not been built yet, the error state is silently
                            // dropped.
                            helper?.loadStateAdapter?.loadState = errorState
                        }
                    }
                    is LoadStatus.Success -> {
                        // Rows are appended only when this is not the first page and rows already
                        // exist. For example, page 2 with 20 rows shown appends. The first page,
                        // or any page arriving to an empty list, rebuilds the list below.
                        if (!pageLoader.isFirstPage && !activity.adapter.items.isEmpty()) {
                            activity.adapter.addAll(pageLoader.pagingData)
                        } else {
                            // First page: build the list with its load-more footer
                            val empty = pageLoader.isEmpty()
                            val loadingText = activity.getString(R.string.label_loading)
                            val failedText = activity.getString(R.string.label_fail_to_load_please_try_again)
                            val finishedText = activity.getString(R.string.label_load_record_finished_tips)
                            val loadMoreAdapter = CustomLoadMoreAdapter(loadingText, failedText, finishedText, empty)
                            // The handler is given loadReviews in both callback slots, so both of
                            // them start the same reload.
                            loadMoreAdapter.setOnLoadMoreListener(AdapterCallbackHandler(0, { activity.viewModel.loadReviews() }, false, { activity.viewModel.loadReviews() }))
                            activity.loadMoreAdapter = loadMoreAdapter
                            // The helper joins the review adapter and the footer with the default
                            // ConcatAdapter config. The !! relies on loadMoreAdapter having been
                            // assigned on the line above.
                            activity.helper = ConcatLoadMoreHelper(
                                activity.adapter,
                                activity.loadMoreAdapter!!,
                                ConcatAdapter.Config.DEFAULT,
                            )
                            // The RecyclerView gets the helper's combined adapter, not the review
                            // adapter alone.
                            activity.binding.rvReview.adapter = activity.helper!!.adapter
                            activity.binding.rvReview.visibility = View.VISIBLE
                            activity.placeHolder.hide()
                            activity.adapter.submitList(pageLoader.pagingData)
                        }
                        // Both paths end by telling the footer whether the last page was reached.
                        // On the append path, the !! relies on helper having been set by an
                        // earlier first-page Success.
                        val completeState = LoadCompleteState(pageLoader.isLastPage)
                        activity.helper!!.loadStateAdapter?.loadState = completeState
                    }
                }
                Unit
            }
            else -> {
                (target as ReadScenesActivity).adapter.submitList(value as List<Nothing>)
                Unit
            }
        }
    }
}

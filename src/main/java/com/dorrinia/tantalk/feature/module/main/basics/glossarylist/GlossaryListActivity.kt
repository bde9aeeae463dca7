/*
 * Shows a grid of glossary cards for one vocabulary type, with a paging footer after the cards and
 * a placeholder for loading and failure. initParams sets up the placeholder, the grid and the
 * combined adapter, then links the view model's LiveData to them. Each status value updates the
 * footer state, the placeholder and the list visibility. A Failure offers a retry that runs
 * GlossaryCollectorTask, and so does an UpdatePracticeType event received over EventBus. EventBus
 * registration in initData is paired with unregistration in releaseResources.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossarylist

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.layoutmanager.QuickGridLayoutManager
import com.chad.library.adapter.base.loadState.LoadState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.databinding.ActivityGlossaryListBinding
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.VocabularyType
import app.media.AudioPlayerManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GlossaryListActivity : BaseVBActivity<ActivityGlossaryListBinding>() {

    companion object {
        val DEFAULT_INDEX = 0
    }


    /**
     * This is assigned in initParams before any observer is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var placeHolder: PlaceHolder

    override fun getViewModel(): ViewModel {
        return viewModel
    }

    override fun createBinding(): ViewBinding {
        return binding
    }

    /**
     * Inflated on first access, so createBinding and initParams both get the same instance.
     */
    val binding: ActivityGlossaryListBinding by lazy {
        ActivityGlossaryListBinding.inflate(layoutInflater)
    }
    /**
     * typeId falls back to an empty string when the extra or its typeId is absent.
     */
    val viewModel: GlossaryListViewModel by viewModels {
        BaseViewModelFactory(application, vocabularyType?.typeId.orEmpty())
    }
    // The adapter with its click holder (provider kind 2); the state observer reads it too.
    val contentAdapter: Lazy<GlossaryListAdapter> = lazy { GlossaryListProvider(this, 2)() as GlossaryListAdapter }
    /**
     * Delegating to contentAdapter makes this field and the state observers share one adapter
     * instance.
     */
    private val adapter: GlossaryListAdapter by contentAdapter

    private val loadMoreAdapter: FullSpanLoadMoreAdapter by lazy {
        FullSpanLoadMoreAdapter(
            "Loading more...", "Loading failed, tap to retry", "No more data"
        )
    }

    /**
     * Building this at construction reads adapter and loadMoreAdapter, which forces both lazies as
     * soon as the activity object is created.
     */
    val concatAdapter: QuickAdapterHelper =
        QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(loadMoreAdapter)
            .build()

    /**
     * Returns null when the intent has no "KEY_VOCABULARY_TYPE" extra.
     */
    val vocabularyType: VocabularyType? by lazy {
        IntentCompat.getParcelableExtra(intent, "KEY_VOCABULARY_TYPE", VocabularyType::class.java)
    }

    override fun initParams(bundle: Bundle?) {
        placeHolder = PlaceHolder(binding.layoutPlaceHolder)
        // INVISIBLE keeps the list's layout space while it is hidden; the first Success makes it
        // VISIBLE.
        binding.rvGlossary.visibility = View.INVISIBLE
        with(binding.rvGlossary) {
            setHasFixedSize(true)
            // Picks one column per screen class; for example, ScreenType.M gives a 2-column grid.
            val spanCount = when (ScreenType.type) {
                ScreenType.S -> 1
                ScreenType.M -> 2
                ScreenType.L -> 3
                ScreenType.XL -> 4
            }
            layoutManager =
                QuickGridLayoutManager(this@GlossaryListActivity, spanCount)
            adapter = concatAdapter.adapter
        }
        // NotLoading(false) makes FullSpanLoadMoreAdapter show an empty footer until loading
        // begins.
        concatAdapter.trailingLoadState = LoadState.NotLoading(false)

        with(viewModel) {
            reloadSignal.observe(this@GlossaryListActivity) {
                // Resetting the footer first clears any Error or end row before the reload reaches
                // observer kind 0.
                concatAdapter.trailingLoadState = LoadState.NotLoading(false)
                GlossaryStateObserver(this@GlossaryListActivity, 0)(it)
            }
            // Each Success holds every word loaded so far: the observer adds the new ones.
            status.observe(
                this@GlossaryListActivity) {
                    GlossaryStateObserver(this@GlossaryListActivity, 2)(it)
                }
            loadFinished.observe(this@GlossaryListActivity) { GlossaryStateObserver(this@GlossaryListActivity, 1)(it) }
            status.observe(this@GlossaryListActivity) {
                when (it) {
                    is LoadStatus.Success<*> -> {
                        // NotLoading(false) is set here even after the last page, so this handler
                        // never shows the end row.
                        concatAdapter.trailingLoadState = LoadState.NotLoading(false)
                        placeHolder.hide()
                        binding.rvGlossary.visibility = View.VISIBLE
                    }

                    is LoadStatus.Failure -> {
                        // Error makes the footer show its failure text.
                        concatAdapter.trailingLoadState = LoadState.Error(it.error)
                        placeHolder.setFailure(this@GlossaryListActivity) {
                            // The retry runs the collection in the view model's scope rather than
                            // the activity's.
                            BaseUtils.launchInViewModelScope(viewModel) {
                                GlossaryCollectorTask(viewModel).collect()
                            }
                        }
                    }

                    // Loading only changes the placeholder; the footer keeps its last state.
                    LoadStatus.Loading -> placeHolder.setLoading(this@GlossaryListActivity)
                }
            }
        }
    }


    override fun initViews() {
        binding.titleBar.ivBack.setOnClickListener { finish() }
        // Builds the title as the subtitle, a space, then the title.
        binding.titleBar.tvTitle.text = "${vocabularyType?.subTitle} ${vocabularyType?.title}"
    }

    override fun initData() {
        // Because the subscriber is sticky, registering also delivers the last posted MessageEvent
        // right away.
        EventBus.getDefault().register(this)
    }

    @Subscribe(
        threadMode = ThreadMode.MAIN,
        sticky = true
    )
    fun onMessageEvent(event: MessageEvent) {
        // Only UpdatePracticeType triggers a new collection; every other event type is ignored.
        when (event.type) {
            is MessageType.UpdatePracticeType -> {
                BaseUtils.launchInViewModelScope(viewModel) {
                    GlossaryCollectorTask(viewModel).collect()
                }
            }

            else -> {}
        }
    }


    override fun releaseResources() {
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops playback only when a player exists and is playing; a null player skips the stop.
        if (AudioPlayerManager.player?.isPlaying == true) AudioPlayerManager.stop()
    }
}

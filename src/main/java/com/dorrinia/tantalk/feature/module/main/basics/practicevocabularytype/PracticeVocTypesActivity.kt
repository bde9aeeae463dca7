/*
 * Shows the vocabulary types of one PracticeType in a grid, and opens the slang or glossary list
 * for the type that was tapped. The PracticeType comes from the launching intent and is handed to
 * the ViewModel through its factory. The activity then observes the ViewModel's LiveData:
 * loadStatus switches between the placeholder and the list, updatedVocabularyType swaps a single
 * card, and the two dialog streams each show a bottom dialog once. A sticky EventBus
 * UpdatePracticeType event asks the ViewModel to look up one type, and the result comes back
 * through updatedVocabularyType.
 */
package com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.feature.module.main.basics.glossarylist.GlossaryListActivity
import com.dorrinia.tantalk.feature.module.main.basics.slanglist.SlangListActivity
import com.dorrinia.tantalk.databinding.ActivityPracticeVocTypesBinding
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.PracticeType
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.VocabularyType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PracticeVocTypesActivity : BaseVBActivity<ActivityPracticeVocTypesBinding>() {

    /**
     * Returns the same lazy instance that initParams uses, so the base class and this activity
     * share one inflated layout.
     */
    override fun createBinding() = binding

    /**
     * Read on first use, by the ViewModel factory or by a tap. The intent must carry this extra,
     * or the !! throws.
     */
    private val practiceType: PracticeType by lazy {
        IntentCompat.getParcelableExtra(
            intent,
            KEY_FOLLOW_UP_TYPE,
            PracticeType::class.java,
        )!!
    }

    /**
     * The factory is only used when the ViewModel is first created; after a configuration change
     * the existing instance is reused.
     */
    private val viewModel: PracticeVocTypesViewModel by viewModels {
        BaseViewModelFactory(application, practiceType)
    }

    override fun getViewModel(): ViewModel {
        return viewModel
    }

    private val binding by lazy {
        ActivityPracticeVocTypesBinding.inflate(layoutInflater)
    }

    /**
     * Assigned at the start of initParams, before the loadStatus observer that uses it is
     * registered.
     */
    private lateinit var placeHolder: PlaceHolder

    private val adapter: PracticeVocTypeAdapter by lazy {
        PracticeVocTypeAdapter().apply {
            itemCallback = {
                // Slang types open the slang list, the others the glossary list.
                val target = if (practiceType == PracticeType.slang) SlangListActivity::class.java else GlossaryListActivity::class.java
                // A plus-only type for a free user shows the upgrade prompt of its practice type.
                if (it.isLock) {
                    // Common types launch the first coroutine, and every other practice type
                    // launches the second one.
                    if (practiceType == PracticeType.common) BaseUtils.launch(viewModel, LoadFirstLiveDataCoroutine(viewModel, null))
                    else BaseUtils.launch(viewModel, LoadSecondLiveDataCoroutine(viewModel, null))
                } else
                startActivity(Intent(this@PracticeVocTypesActivity, target).putExtra("KEY_VOCABULARY_TYPE", it))
            }
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        placeHolder = PlaceHolder(binding.placeHolder)
        // The speech explanation shows only for the common practice type.
        binding.tvSpeechExplanation.isVisible =
            practiceType == PracticeType.common
        binding.run {
            tvTitle.text = intent.getStringExtra("KEY_TITLE") ?: ""
            // Column count per screen class: S gives 2, M and L give 3, XL gives 4.
            rvCommonFollowUp.layoutManager = GridLayoutManager(
                this@PracticeVocTypesActivity,
                when (ScreenType.type) {
                    ScreenType.S -> 2
                    ScreenType.M, ScreenType.L -> 3
                    ScreenType.XL -> 4
                },
            )
            ivBack.setOnClickListener {
                finish()
            }
            tvSpeechExplanation.setOnClickListener(PracticeVocTypesClickListener(this@PracticeVocTypesActivity, 1))
        }
        viewModel.run {
            firstConfigDialog.observe(this@PracticeVocTypesActivity) {
                // Clearing the value below sends null to this observer again, and that null is
                // skipped here. Because the value is cleared, a re-created activity does not show
                // the dialog a second time.
                if (it == null) {
                    return@observe
                }
                ConfigBottomDialogFragment().apply {
                    arguments = bundleOf(
                        "KEY_IS_SKIP_ENABLE" to true,
                    )
                    // One dialog is shown for each non-null config, and it can be skipped.
                    configDialogFragmentFactory = WebViewCallTask(it, this, 7)
                    show(supportFragmentManager, null)
                }
                firstConfigDialog.value = null
            }
            secondConfigDialog.observe(this@PracticeVocTypesActivity) {
                it ?: return@observe
                ConfigBottomDialogFragment().apply {
                    arguments = bundleOf(
                        "KEY_IS_SKIP_ENABLE" to true,
                    )
                    configDialogFragmentFactory = WebViewCallTask(it, this, 7)
                    show(supportFragmentManager, null)
                }
                // Same consume-and-clear pattern as firstConfigDialog, so the second dialog also
                // appears only once.
                secondConfigDialog.value = null
            }
            // Replaces the matching item in the list with the refreshed type
            updatedVocabularyType.observe(this@PracticeVocTypesActivity) {
                adapter.run {
                    // Matches on typeId and takes the first match. A type that is not in the list,
                    // for example one that arrives before the list has loaded, is ignored.
                    val index = items.indexOfFirst { item ->
                        item.typeId == it.typeId
                    }
                    if (index == -1) {
                        return@run
                    }
                    set(index, it)
                }
            }
            loadStatus.observe(this@PracticeVocTypesActivity) {
                when (it) {
                    is LoadStatus.Success<*> -> {
                        placeHolder.hide()
                        // Each Success sets the adapter on the RecyclerView again and submits the
                        // whole list; data is assumed to be a List of VocabularyType.
                        binding.rvCommonFollowUp.run {
                            adapter = this@PracticeVocTypesActivity.adapter.apply {
                                submitList(it.data as List<VocabularyType>)
                            }
                        }
                    }
                    is LoadStatus.Loading -> {
                        placeHolder.setLoading(this@PracticeVocTypesActivity)
                    }
                    is LoadStatus.Failure -> {
                        // The retry action on the failure placeholder runs the full fetch again.
                        placeHolder.setFailure(this@PracticeVocTypesActivity) { fetchPractiveTypes() }
                    }
                }
            }
        }
    }

    override fun initData() {
        // Registering also delivers the latest sticky MessageEvent right away, so an update posted
        // before this screen existed is still applied.
        EventBus.getDefault().register(this)
    }

    override fun releaseResources() {
        // Unregistering here stops events from reaching this activity once it releases its
        // resources.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so the ViewModel is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(messageEvent: MessageEvent) {
        when (messageEvent.type) {
            is MessageType.UpdatePracticeType -> {
                val typeId = messageEvent.getString("KEY_VOCABULARY_TYPE_ID")
                // An event without a type id is dropped.
                typeId ?: return
                viewModel.findVocabularyType(typeId)
            }
            else -> Unit
        }
    }

    companion object {

        private const val KEY_FOLLOW_UP_TYPE = "KEY_FOLLOW_UP_TYPE"
    }
}

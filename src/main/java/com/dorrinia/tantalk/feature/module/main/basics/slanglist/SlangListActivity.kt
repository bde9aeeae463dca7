/*
 * Shows a paged list of slang cards for the one VocabularyType passed in the launching intent.
 * That type supplies the typeId handed to SlangListViewModel through a factory, and the title
 * text. In initParams the recycler gets the content adapter joined to a full-span load-more
 * footer, and three LiveData streams from the view model are observed through SlangListObserver
 * instances of kinds 0, 1 and 2. The activity registers with EventBus in initData and unregisters
 * in releaseResources, and an UpdatePracticeType event in between starts a fresh load.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slanglist

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewbinding.ViewBinding
import app.ui.adapter.ConcatLoadMoreHelper
import app.paging.LoadCompleteState
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivitySlangListBinding
import com.dorrinia.tantalk.feature.module.login.FunctionObserverAdapter
import com.dorrinia.tantalk.feature.module.main.basics.glossarylist.FullSpanLoadMoreAdapter
import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.VocabularyType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SlangListActivity : BaseVBActivity<ActivitySlangListBinding>() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    /**
     * Read on first use, which is when the view model is first built; a missing extra or a null
     * typeId gives an empty string.
     */
    val typeId by lazy {
        vocabularyTypeLazy?.typeId.orEmpty()
    }

    val binding by lazy {
        ActivitySlangListBinding.inflate(layoutInflater)
    }

    /**
     * viewModels is lazy, so the factory, and with it typeId and the intent, is touched only when
     * the view model is first requested.
     */
    val slangViewModel by viewModels<SlangListViewModel> {
        viewModelFactory {
            initializer { SlangListViewModel(application, typeId) }
        }
    }

    val contentAdapter by lazy { SlangListAdapter().apply { flipListener = SlangListActivityHolder(this@SlangListActivity) } }
    /**
     * Built eagerly when the activity object is constructed, unlike the lazy fields; this also
     * forces contentAdapter and resolves the loading, failure and end labels for the footer at
     * that moment.
     */
    val concatAdapter = ConcatLoadMoreHelper(contentAdapter, FullSpanLoadMoreAdapter(
        StringUtils.getString(R.string.label_loading),
        StringUtils.getString(R.string.label_fail_to_load_please_try_again),
        StringUtils.getString(R.string.label_it_is_the_end),
    ), ConcatAdapter.Config.DEFAULT)

    val placeHolder by lazy { PlaceHolder(binding.placeHolder) }

    /**
     * Null when the extra is absent, which is why every reader uses safe calls.
     */
    val vocabularyTypeLazy by lazy { IntentCompat.getParcelableExtra(intent, "KEY_VOCABULARY_TYPE", VocabularyType::class.java) }

    override fun createBinding(): ViewBinding {
        return binding
    }

    override fun getViewModel(): ViewModel? = slangViewModel

    /**
     * Being sticky, a previously posted event of this type is also delivered right when initData
     * registers, not only events posted afterwards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            is MessageType.UpdatePracticeType -> {
                // Same refresh the view model starts in its init block, launched in the view
                // model's scope so it is not tied to this activity.
                BaseUtils.launchInViewModelScope(slangViewModel, SlangListRefreshCoroutine(slangViewModel, null))
            }
            else -> {}
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        binding.recyclerView.also {
            // Starts invisible; nothing in this class makes it visible again.
            it.visibility = View.INVISIBLE
            it.setHasFixedSize(true)
            it.adapter = concatAdapter.adapter
            // The footer gets LoadCompleteState(false) before any page arrives; the safe call
            // skips this if there is no load-state adapter.
            concatAdapter.loadStateAdapter?.loadState = LoadCompleteState(false)
        }
        // All three streams use the same observer class, told apart by its kind number, with the
        // activity as lifecycle owner so delivery stops once it is destroyed.
        slangViewModel.errorLive.observe(this, FunctionObserverAdapter<Any?>(SlangListObserver(this, 0), 10))
        slangViewModel.pagingStateLive.observe(this, FunctionObserverAdapter<Any?>(SlangListObserver(this, 1), 10))
        slangViewModel.loadStatusLive.observe(this, FunctionObserverAdapter<Any?>(SlangListObserver(this, 2), 10))
    }

    override fun initViews() {
        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }
        // With no VocabularyType extra both string templates render as the text null.
        binding.titleBar.tvTitle.text = "${vocabularyTypeLazy?.subTitle} ${vocabularyTypeLazy?.title}"
    }

    override fun initData() {
        // Must pair with the unregister in releaseResources; this registration is also what
        // triggers delivery of a sticky event.
        EventBus.getDefault().register(this)
    }

    override fun releaseResources() {
        EventBus.getDefault().unregister(this)
    }
}

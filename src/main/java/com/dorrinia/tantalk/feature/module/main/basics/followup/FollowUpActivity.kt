/*
 * Shows a grid of vocabulary follow-up entries for one practice type, which is read from the
 * launching intent and passed to the view model factory. initView wires the views and then
 * observes three view model streams: placeholder state renders the empty or loading view, list
 * state fills the adapter, and pending updates force a full rebind. While registered on the event
 * bus, an UpdatePracticeType message forwards its vocabulary type id to the view model. The
 * practice type extra must be present before the view model is first touched.
 */
package com.dorrinia.tantalk.feature.module.main.basics.followup

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.core.base.BaseViewModelFactory
import com.dorrinia.tantalk.databinding.ActivityFollowUpBinding
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.PracticeType
import com.dorrinia.tantalk.model.ScreenType
import events.EventBusManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowUpActivity : BaseVBActivity<ActivityFollowUpBinding>() {

    var placeHolder: PlaceHolder? = null

    override fun provideViewModel(): ViewModel {
        return viewModel
    }

    val practiceTypeLazy by lazy {
        // The !! throws if the intent lacks KEY_FOLLOW_UP_TYPE, so the screen cannot run without a
        // practice type; it is read on first access, which happens when the view model is created.
        IntentCompat.getParcelableExtra(intent, "KEY_FOLLOW_UP_TYPE", PracticeType::class.java)!!
    }

    /**
     * The factory block runs only when no retained view model exists, so after a configuration
     * change the original practice type is kept.
     */
    val viewModelLazy: Lazy<FollowUpViewModel> = viewModels {
        BaseViewModelFactory(application, practiceTypeLazy)
    }

    val viewModel: FollowUpViewModel get() = viewModelLazy.value
    val bindingLazy by lazy {
        ActivityFollowUpBinding.inflate(layoutInflater)
    }

    override val binding: ActivityFollowUpBinding get() = bindingLazy

    val adapterLazy by lazy {
        FollowUpAdapter().apply {
            itemClickHandler = { }
        }
    }

    val titleLazy by lazy {
        // A missing title extra shows as an empty title rather than failing.
        intent.getStringExtra("KEY_TITLE") ?: ""
    }

    /**
     * MAIN thread mode keeps the view model call on the UI thread; events whose bundle has no
     * KEY_VOCABULARY_TYPE_ID string are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            is MessageType.UpdatePracticeType -> {
                event.getString("KEY_VOCABULARY_TYPE_ID")?.let {
                    viewModel.updatePracticeType(it)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        placeHolder = PlaceHolder(binding.placeHolder)
        // The speech explanation is visible only for the common practice type.
        binding.tvSpeechExplanation.isVisible = practiceTypeLazy == PracticeType.common
        binding.tvTitle.text = titleLazy
        // Column count follows screen size: S gives 2 columns, M and L give 3, and XL gives 4.
        binding.rvCommonFollowUp.layoutManager =
            GridLayoutManager(
                this,
                when (ScreenType.type) {
                    ScreenType.S -> 2
                    ScreenType.M, ScreenType.L -> 3
                    ScreenType.XL -> 4
                }
            )

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvSpeechExplanation.setOnClickListener {
        }

        viewModel.placeHolderState.observe(this) {
            placeHolder?.render(it, "", adapterLazy)
        }

        viewModel.listState.observe(this) {
            // The adapter is attached only once the first list arrives, and the same instance is
            // reassigned on later emissions.
            adapterLazy.submitList(it)

            binding.rvCommonFollowUp.adapter = adapterLazy
        }

        viewModel.pendingUpdates.observe(this) {
            // This redraws every row without diffing, for changes that do not come with a new
            // list.
            adapterLazy.notifyDataSetChanged()
        }
    }

    override fun registerEventBus() {
        // Must be paired with unregisterEventBus so the bus does not keep delivering to a finished
        // activity.
        EventBusManager.get().register(this)
    }

    override fun unregisterEventBus() {
        EventBusManager.get().unregister(this)
    }
}

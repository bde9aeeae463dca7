/*
 * Displays the thumbs-up record list, using a view binding built once per fragment and two view
 * models shared across the activity. EventBus is registered when the view is created and
 * unregistered when it is destroyed, so UpdateRecord events are only handled while a view exists.
 * Each such event asks the view model to fetch one record by id. The view model's single-record
 * state and its paging status are observed through FunctionObserver, which wraps
 * RecordFragmentCallback with kinds 0 and 1. While resumed, the fragment also asks the activity to
 * refit the page height.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import com.chad.library.adapter.base.QuickAdapterHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dorrinia.tantalk.core.extension.setupRecyclerView
import com.dorrinia.tantalk.databinding.FragmentAllRecordBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.MultiResultCallback
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.FunctionObserver
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.RecordPlaceHolder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThumbsUpRecordFragment : Fragment() {


    /**
     * The lazy binding survives view recreation, so later onCreateView calls return the same root
     * view.
     */
    val binding by lazy {
        FragmentAllRecordBinding.inflate(
            layoutInflater
        )
    }


    /**
     * Activity scope shares these view models with the activity and with sibling fragments.
     */
    val readingViewModel by activityViewModels<AmReadingViewModel>()
    val thumbsUpViewModel by activityViewModels<ThumbsUpRecordViewModel>()

    lateinit var recordPlaceHolder: RecordPlaceHolder

    /**
     * Lazy creation defers reading listener, which is declared below it, until first use.
     */
    val adapter by lazy {
        RecordAdapter().apply { actionListener = listener }
    }

    var helper: QuickAdapterHelper? = null
    var loadMoreAdapter: CustomLoadMoreAdapter? = null
    val listener = ThumbsUpRecordListener(this)



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // EventBus throws if the same subscriber registers twice, so this must stay paired with
        // the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Activity result launchers must be registered before the fragment is created, which a
     * property initializer satisfies.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiResultCallback(this, 8))


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.type) {
            is MessageType.UpdateRecord -> {
                // Events without a record id are ignored.
                event.getString("KEY_RECORD_ID")?.let {
                    thumbsUpViewModel.loadThumbsUpJob(it)
                }
            }
            else -> {}
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The placeholder must be set before the observers below can deliver a value that uses it.
        recordPlaceHolder = RecordPlaceHolder(binding.placeHolder)

        setupRecyclerView(binding.recordList)


        // Binding the observers to viewLifecycleOwner removes them when the view is destroyed, so
        // callbacks never touch a dead binding.
        thumbsUpViewModel.thumbsUpState.observe(viewLifecycleOwner, FunctionObserver(RecordFragmentCallback(this, 0), 7))
        thumbsUpViewModel.records.observe(viewLifecycleOwner, FunctionObserver(RecordFragmentCallback(this, 1), 7))
        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs again each time the lifecycle re-enters RESUMED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                (activity as AmReadingActivity).fitPageHeight(2)
            }
        }
    }

}

/*
 * Lists the records for a reading by inflating one binding, attaching a RecordAdapter and
 * observing two LiveData streams from an activity-scoped AllRecordViewModel. An UpdateRecord event
 * carrying a record id makes the view model fetch that record, and the result arrives through
 * thumbsUpState. The EventBus registration and both observers end when the view is destroyed.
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
import androidx.lifecycle.lifecycleScope
import com.dorrinia.tantalk.core.extension.setupRecyclerView
import com.dorrinia.tantalk.databinding.FragmentAllRecordBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.MultiResultCallback
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.FunctionObserver
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.RecordPlaceHolder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllRecordFragment : Fragment() {

    /**
     * Inflated on first access, so onCreateView and onViewCreated both work on this one binding.
     */
    val binding by lazy { FragmentAllRecordBinding.inflate(layoutInflater) }

    /**
     * Activity-scoped, so these view models are shared through the activity and outlive this
     * fragment's view.
     */
    val readingViewModel by activityViewModels<AmReadingViewModel>()
    val allRecordViewModel by activityViewModels<AllRecordViewModel>()

    lateinit var placeHolder: RecordPlaceHolder
    lateinit var helper: QuickAdapterHelper
    lateinit var loadMoreAdapter: CustomLoadMoreAdapter
    /**
     * Lazy, so adapterListener, declared below, is already set when the adapter is first built.
     */
    val adapter by lazy { RecordAdapter().apply { actionListener = adapterListener } }
    val adapterListener = AllRecordListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with the unregister in onDestroyView, because EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Registered as a field initializer because an activity result launcher must be registered
     * before the fragment reaches the CREATED state.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        MultiResultCallback(this, 6)
    )

    /**
     * Runs on the main thread. An UpdateRecord event with no record id string is ignored, and
     * other message types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        when (messageEvent.type) {
            is MessageType.UpdateRecord -> {
                messageEvent.getString("KEY_RECORD_ID")?.let { allRecordViewModel.loadRecordDetail(it) }
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        placeHolder = RecordPlaceHolder(binding.placeHolder)
        setupRecyclerView(binding.recordList)

        // Bound to viewLifecycleOwner so a recreated view does not stack observers, and LiveData
        // hands the latest value to each new observer.
        allRecordViewModel.thumbsUpState.observe(viewLifecycleOwner, FunctionObserver(RecordStatusObserver(this, 0), 5))
        allRecordViewModel.recordsData.observe(viewLifecycleOwner, FunctionObserver(RecordStatusObserver(this, 1), 5))
    }
}

/*
 * Lists the current user's records for a reading in the same layout as the all-records list,
 * backed by an activity-scoped MyRecordViewModel. An UpdateRecord event carrying a record id asks
 * the view model to reload that one record, and the refreshed record comes back through
 * loadingState. Both observers are tied to the view lifecycle, and the EventBus subscription runs
 * from onCreateView to onDestroyView, so updates reach only a live view.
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

class MyRecordFragment : Fragment() {

    val binding by lazy { FragmentAllRecordBinding.inflate(layoutInflater) }

    val readingViewModel : AmReadingViewModel by activityViewModels()
    val myRecordViewModel by activityViewModels<MyRecordViewModel>()

    lateinit var recordPlaceHolder: RecordPlaceHolder
    /**
     * Unlike the lateinit fields, these start null, so code that uses them must handle the null
     * case.
     */
    var helper: QuickAdapterHelper? = null
    var loadMoreAdapter: CustomLoadMoreAdapter? = null
    /**
     * Built lazily so that adapterListener, initialized after it in declaration order, exists when
     * the adapter is created.
     */
    val adapter by lazy { RecordAdapter(true).apply { actionListener = adapterListener } }
    val adapterListener = RecordItemClickListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must stay balanced with the unregister below, because registering an already registered
        // subscriber makes EventBus throw.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Created during construction, since launchers must be registered before the fragment is
     * CREATED.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        MultiResultCallback(this, 7)
    )

    /**
     * Delivered on the main thread. Events of other types, or without a record id, change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        when (messageEvent.type) {
            is MessageType.UpdateRecord -> {
                messageEvent.getString("KEY_RECORD_ID")?.let { myRecordViewModel.loadRecordDetail(it) }
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recordPlaceHolder = RecordPlaceHolder(binding.placeHolder)
        setupRecyclerView(binding.recordList)

        // Observing through viewLifecycleOwner drops these observers with the view. A rebuilt view
        // immediately receives the last values both streams hold.
        myRecordViewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver(RecordFragmentObserver(this, 0), 6))
        myRecordViewModel.recordsData.observe(viewLifecycleOwner, FunctionObserver(RecordFragmentObserver(this, 1), 6))
    }
}

/*
 * Shows the editor's processed lines as a read-only, numbered preview list, using the editor view
 * model scoped to the host activity. The binding is inflated lazily and handed back from
 * onCreateView. onViewCreated then gives the adapter a placeholder for an empty list before
 * attaching the adapter. It also observes the editor state, so each new state refreshes both the
 * list and the length tip.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentCustomReadPreviewBinding
import com.dorrinia.tantalk.databinding.ItemPreviewPracticeBinding
import com.dorrinia.tantalk.databinding.PlaceHolderBinding
import com.dorrinia.tantalk.model.PlaceHolder

class CustomReadPreviewFragment : Fragment() {
    private lateinit var placeHolder: PlaceHolder
    /**
     * activityViewModels returns the instance held by the host activity, so state set by other
     * fragments of that activity shows up here.
     */
    private val viewModel: CustomReadEditorViewModel by activityViewModels()
    private val binding by lazy { FragmentCustomReadPreviewBinding.inflate(layoutInflater) }
    val previewAdapter by lazy { PreviewPracticeAdapter() }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.previewList

        // attachToRoot is false because the adapter, not the root layout, decides when the
        // placeholder view is shown.
        val holder = PlaceHolderBinding.inflate(layoutInflater, binding.root, false)
        previewAdapter.emptyView = holder.root
        placeHolder = PlaceHolder(holder)
        previewAdapter.isEmptyViewEnable = true
        recyclerView.adapter = previewAdapter
        // The hint needs a Context, so it is skipped while the fragment is detached.
        context?.let { ctx ->
            placeHolder.setLoadEmpty(
                ctx,
                ctx.getString(R.string.label_preview_practice_empty_hint)
            )
        }
        viewModel.editorState.observe(viewLifecycleOwner) {
            // The tip shows only when processing leaves exactly one line longer than 80
            // characters. For example, a single 95-character line shows it, while two lines of any
            // length hide it.
            binding.lengthTipView.visibility =
                if (it.processedLines.size == 1 && it.processedLines.first().length > 80) View.VISIBLE
                else View.GONE
            // The processed lines fill the list (CallbackDispatcher kind 21).
            androidx.room.CallbackDispatcher(this, 21).invoke(it)
        }
    }

    class PreviewPracticeAdapter :
        BaseQuickAdapter<String, PreviewPracticeAdapter.VH>() {
        override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
            // A null item is left unbound.
            item ?: return
            holder.binding.apply {
                // Order labels are 1-based, so position 0 is shown as 1.
                tvOrder.text = context.getString(R.string.format_order_prefix, position + 1)
                tvContent.text = item
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = VH(parent)

        class VH(parent: ViewGroup) :
            RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_preview_practice, parent, false)) {
            val binding = ItemPreviewPracticeBinding.bind(itemView)
        }
    }
}

/*
 * Binds each sentence row of the practice editor to the view model's current mode. In Content mode
 * the row's text is editable, in Order mode it shows a sort handle, and in Delete mode it shows a
 * delete icon. Drag moves and removals from the drag helper go straight to the adapter's move and
 * removeAt. The order label comes from the row's adapter position, so the fragment rebinds every
 * row after a drag ends.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dispatch.AdapterCallback
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.listener.DragAndSwipeDataCallback
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ItemPracticeSentenceBinding
import com.dorrinia.tantalk.model.EditSentenceUiModel
import app.text.MaxLengthFilter

class PracticeSentenceAdapter(val viewModel: EditPracticeViewModel):BaseQuickAdapter<EditSentenceUiModel, PracticeSentenceAdapter.VH>(), DragAndSwipeDataCallback {

    override fun dataMove(fromPosition: Int, toPosition: Int) = move(fromPosition, toPosition)

    override fun dataRemoveAt(position: Int) = removeAt(position)

    var itemCallback: AdapterCallback? = null

    /**
     * Rows are rebound whenever the mode changes, and that rebind is what enables or disables the
     * text and swaps the icons.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: EditSentenceUiModel?) {
        val model = item ?: return

        val binding = holder.binding
        binding.tvOrder.text = "${holder.absoluteAdapterPosition + 1}"

        val focusable = viewModel.mode == EditMode.Content
        binding.etSentence.apply{

            isEnabled = focusable

            setText(model.sentence)

            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE

            val maxLength = 280

            // Sentences are limited to 280 characters, and the filter's callback does nothing.
            filters = arrayOf<InputFilter>(MaxLengthFilter(maxLength) {})
            setOnFocusChangeListener { _, hasFocus ->
                holder.binding.ivClear.visibility = if (hasFocus && length() > 0)
                    View.VISIBLE else View.GONE
            }
            addTextChangedListener(SentenceTextWatcher(holder, this, this@PracticeSentenceAdapter))

            // Focus is requested in a post so it happens after layout, and the cursor goes to the
            // end of the text. The flag is cleared so later rebinds do not take focus again.
            if (model.requestFocus){
                post {
                    holder.binding.etSentence.run {
                        requestFocus()
                        val index = text?.length ?: 0
                        setSelection(index)
                    }
                }
                model.requestFocus = false
            }
        }

        binding.ivClear.setOnClickListener { holder.binding.etSentence.setText("") }
        when(viewModel.mode){
            EditMode.Content -> {
                binding.flOptions.visibility = View.GONE
            }
            EditMode.Order -> {
                binding.run{
                    flOptions.visibility = View.VISIBLE
                    ivSort.visibility = View.VISIBLE
                    ivDelete.visibility = View.GONE
                }

            }
            EditMode.Delete -> {
                binding.run {
                    flOptions.visibility = View.VISIBLE
                    ivSort.visibility = View.GONE
                    ivDelete.visibility = View.VISIBLE
                }
            }
        }
        // Reads the row's position at the tap, since a removal above it shifts it without a rebind.
        binding.ivDelete.setOnClickListener { removeAt(holder.bindingAdapterPosition) }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The row layout is inflated against the parent for its layout params but is not attached to
     * it.
     */
    class VH(parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_practice_sentence, parent, false)
    ){

        val binding: ItemPracticeSentenceBinding = ItemPracticeSentenceBinding.bind(itemView)
    }
}

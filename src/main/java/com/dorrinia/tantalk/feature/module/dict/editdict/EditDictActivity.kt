/*
 * Lets the user show, hide and reorder dictionaries in a list backed by EditDictAdapter and
 * EditDictViewModel. EditDictLazyFactory builds the adapter, binding, view-model factory and
 * reload action by index, and EditDictClickListener handles the two buttons by index. initParams
 * wires up the RecyclerView and the drag helper, then observes the load state to fill the list and
 * the placeholder. Both the system back press and the back icon go to finishWithResult, which
 * reports a result only when order or visibility differ from the originally loaded dictionaries.
 */
package com.dorrinia.tantalk.feature.module.dict.editdict

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityEditDictBinding
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PlaceHolder
import java.util.Collections

/**
 * 编辑当前选中词典活动
 */
class EditDictActivity : BaseVBActivity<ActivityEditDictBinding>() {

    /**
     * createBinding returns this same lazy binding, so the layout is inflated once and initParams
     * works on the instance the activity shows.
     */
    val adapter by lazy(EditDictLazyFactory<EditDictAdapter>(this, 0))
    val binding by lazy(EditDictLazyFactory<ActivityEditDictBinding>(this, 1))


    lateinit var placeHolder: PlaceHolder
    val dictViewModel: EditDictViewModel by viewModels(
        factoryProducer = EditDictLazyFactory<ViewModelProvider.Factory>(this, 2)
    )
    lateinit var itemTouchHelper: ItemTouchHelper

    override fun initParams(params: Bundle?) {
        placeHolder = PlaceHolder(binding.placeHolder)
        with(binding.rvOnlineDictionary) {
            adapter = this@EditDictActivity.adapter
            // The helper only reports positions. The listener copies the items, swaps the pair and
            // assigns the copy back, so dragging row 2 onto row 3 swaps those two entries and
            // moves the row on screen.
            itemTouchHelper = ItemTouchHelper(ItemTouchHelperMoveCallback().apply {
                swapListener = { from, to ->
                    val dictAdapter = this@EditDictActivity.adapter
                    val items = dictAdapter.items.toMutableList()
                    val size = items.size
                    // 仅在两个位置都有效时交换
                    if (from in 0 until size && to in 0 until size) {
                        Collections.swap(items, from, to)
                        dictAdapter.items = items
                        dictAdapter.notifyItemMoved(from, to)
                    }
                }
            })
            itemTouchHelper.attachToRecyclerView(this)
        }
        // The callback is registered with this activity as lifecycle owner, so it is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding.ivBack.setOnClickListener(EditDictClickListener(this, 0))
        binding.tvSwitchType.setOnClickListener(EditDictClickListener(this, 1))

        // The placeholder is set after the list so loaded and empty states show the matching
        // content.
        dictViewModel.result.observe(this) {
            when (it) {
                is LoadStatus.Success -> adapter.submitList(it.data)
                else -> Unit
            }
            // Loading and failure states go to the placeholder, and a failure retry runs factory
            // slot 3 to reload. A success hides the placeholder unless the list is empty, in which
            // case the no-data message is shown.
            when (it) {
                is LoadStatus.Loading -> placeHolder.setLoading(this)
                is LoadStatus.Failure -> placeHolder.setFailure(this) { EditDictLazyFactory<Unit>(this, 3)() }
                is LoadStatus.Success -> if (it.data.isEmpty()) {
                    placeHolder.setLoadEmpty(this, getString(R.string.label_no_data))
                    placeHolder.show()
                } else placeHolder.hide()
            }
        }
    }

    override fun createBinding(): ActivityEditDictBinding {
        return binding
    }

    override fun getViewModel() = dictViewModel

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishWithResult()
        }
    }

    /**
     * The loop stops at the first original dictionary whose same-id entry in the adapter list has
     * a different visible flag or index. For example, originals [A, B] and current [B, A] give A
     * index 0 versus 1, so the result is set. With no originals, nothing is compared and the
     * activity finishes without a result.
     */
    fun finishWithResult() {
        val old = dictViewModel.originalDictionaries
        val new = adapter.items
        var isChanged = false
        if (old.isNotEmpty()) {
            old@ for (oldItem in old) {
                val newItem = new.firstOrNull {
                    oldItem.id == it.id &&
                        ((oldItem.visible != it.visible) || (old.indexOf(oldItem) != new.indexOf(it)))
                }
                if (newItem != null) {
                    isChanged = true
                    break@old
                }
            }
        }
        if (isChanged)
            setResult(0x01)
        finish()
    }

    companion object {
        const val defaultCode = 0
    }
}

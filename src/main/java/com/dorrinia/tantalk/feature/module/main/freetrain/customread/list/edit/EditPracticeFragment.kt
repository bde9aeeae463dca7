/*
 * Runs the bottom-sheet editor for one custom reading practice, with an editable title and a
 * reorderable list of sentences. It asks the shared EditPracticeViewModel to load the practice,
 * then shows loading, failure or content as its status changes. The sort, delete and finish
 * buttons switch the view model's mode, and refreshList then rebuilds the options row, the
 * trailing add row and every sentence row. Title edits and drag ends re-enable Save only when
 * hasChanges finds a difference. Saving runs in CustomReadListViewModel's scope, and its
 * updateResult closes the dialog on success.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.dragswipe.listener.OnItemDragListener
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.core.extension.setupRecyclerView
import com.dorrinia.tantalk.databinding.FragmentEditPracticeBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.CustomReadListViewModel
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.TextColor
import ui.dialog.AlertDialogBuilder
import app.text.MaxLengthFilter
import app.util.MiscUtils
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.savePracticeCoroutine
import com.dorrinia.tantalk.model.UpdateDiyPracticeBodyResult

/**
 * Both view models come from activityViewModels, so their state outlives each dismissal of this
 * dialog; finishEditing resets it for the next opening.
 */
class EditPracticeFragment: BaseBottomDialogFragment() {

    private var viewCreated = false
    val binding by lazy { FragmentEditPracticeBinding.inflate(layoutInflater) }
    val viewModel by activityViewModels<EditPracticeViewModel>()
    private val listViewModel by activityViewModels<CustomReadListViewModel>()

    lateinit var placeHolder: PlaceHolder

    /**
     * The adapter gets the view model so each row can read the current mode when it binds.
     */
    val sentenceAdapter by lazy { PracticeSentenceAdapter(viewModel) }
    private val addAdapter by lazy { AddPracticeAdapter() }
    /**
     * The sentence adapter is wrapped so the add row can be attached after it or detached,
     * depending on mode and count.
     */
    private val concatAdapter by lazy { QuickAdapterHelper.Builder(sentenceAdapter).build() }
    /**
     * Rows can only be dragged vertically, and dragging stays off until the mode becomes Order.
     */
    private val dragHelper = SwitchDragAndSwipe().apply {
        setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
    }

    val practiceId by lazy { arguments?.getString("KEY_PRACTICE_ID").orEmpty() }

    private var pendingSave = false

    override fun isCanceledOnTouchOutside() = false

    override fun getTheme(): Int = R.style.EditPracticeDialogStyle

    override fun isDraggable() = false

    override fun isEvaluateDialog(): Boolean = true

    /**
     * Each time this is queried it runs confirmExit as a side effect, then returns true.
     */
    override fun isAgreementDialog(): Boolean {
        confirmExit()
        return true
    }

    /**
     * With no changes the dialog closes at once; otherwise an alert asks first, and its red Exit
     * button discards the edits. If the fragment has no context, nothing happens.
     */
    fun confirmExit() {
        if (!hasChanges()) finishEditing()
        else {
            val context = context ?: return
            AlertDialogBuilder(context).also {
                it.setTitle(R.string.label_exit_editing)
                it.setMessage(context.getString(R.string.label_exit_edit_content_tips))
                it.setPositiveButton(R.string.label_exit, TextColor.Resource(R.color.error)) { finishEditing() }
                it.setNegativeButton(R.string.label_cancel)
            }.create().show()
        }
    }

    /**
     * Focus is cleared before dismissing, and the shared view model goes back to Content mode,
     * Loading status and no practice.
     */
    fun finishEditing() {
        MiscUtils.clearFocusRecursive(binding.root)
        viewModel.refreshState()
        dismiss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
        viewCreated = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The load is asynchronous, and its result reaches onUpdateState through the status
        // observer registered at the end of this method.
        viewModel.loadPractice(practiceId)
        placeHolder = PlaceHolder(binding.viewPlaceholder)

        binding.rvSentences.also {
            setupRecyclerView(it)
            it.adapter = concatAdapter.adapter
        }

        // Ending a drag rebinds every row, because the order labels come from adapter positions.
        // It also rechecks Save, since hasChanges treats a new order as a change.
        dragHelper.run {
            dragSwipeEnabled = false
            attachToRecyclerView(binding.rvSentences)
            setDataCallback(sentenceAdapter)
            setItemDragListener(object : OnItemDragListener {
                override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {}

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder,
                    from: Int,
                    target: RecyclerView.ViewHolder,
                    to: Int
                ) {}

                override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                    sentenceAdapter.notifyDataSetChanged()
                    updateFinishButton()
                }
            })
        }

        // The click and text handlers below are set only when the dialog has a window.
        dialog?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
                val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                // The root's bottom padding follows the keyboard height, which keeps the content
                // above it; the insets are returned unconsumed.
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    bottom
                )
                insets
            }

            binding.ivClose.setOnClickListener {
                confirmExit()
            }
            binding.tvSave.setOnClickListener(EditPracticeClickListener(this, 1))

            binding.tvSort.setOnClickListener {
                // The button toggles between Order and Content; pressing it in Delete mode goes to
                // Order.
                viewModel.mode = if (viewModel.mode == EditMode.Order) EditMode.Content else EditMode.Order
                refreshList()
            }


            //标题输入框
            binding.etTitle.apply {
                // The clear icon shows only while the title has focus and holds text.
                setOnFocusChangeListener { _, hasFocus ->
                    binding.ivClearTitle.visibility = if (hasFocus && length() > 0)
                        View.VISIBLE else View.GONE
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) = updateFinishButton()
                })

                // The title gets a MaxLengthFilter of 50 together with a lambda that shows the
                // over-max toast.
                filters = arrayOf<InputFilter>(MaxLengthFilter(50) {
                    Toast.makeText(context, R.string.label_toast_over_max, Toast.LENGTH_SHORT).show()
                })
            }
            // When the keyboard height drops to zero, focus is cleared, which also hides the clear
            // icons through their focus listeners.
            activity?.let { activity ->
                KeyboardUtils.registerSoftInputChangedListener(activity) { height ->
                    if (height <= 0) MiscUtils.clearFocusRecursive(binding.root)
                }
                binding.ivClearTitle.setOnClickListener {
                    binding.etTitle.setText("")
                }
                binding.tvDelete.setOnClickListener {
                    viewModel.mode = EditMode.Delete
                    refreshList()
                }
                binding.tvFinish.setOnClickListener {
                    viewModel.mode = EditMode.Content
                    refreshList()
                }
            }
        }


        // Only an UpdateDiyPracticeBodyResult counts as a successful save; any other value is
        // ignored.
        listViewModel.updateResult.observe(viewLifecycleOwner, ::handleResult)
        viewModel.status.observe(viewLifecycleOwner, ::onUpdateState)
    }

    private fun handleResult(any: Any?) {
        if (any is UpdateDiyPracticeBodyResult) onSaveSuccess()
    }

    /**
     * Failure shows a retry that reloads the same practiceId. EditPracticeResultHandler runs only
     * on Success, after the placeholder is hidden.
     */
    private fun onUpdateState(loadStatus: LoadStatus<Unit>?) {
        when (loadStatus) {
            LoadStatus.Loading -> placeHolder?.setLoading(requireContext())
            is LoadStatus.Failure -> placeHolder?.setFailure(requireContext()) { viewModel.loadPractice(practiceId) }
            is LoadStatus.Success -> placeHolder?.hide()
            null -> {}
        }
        if (loadStatus is LoadStatus.Success<*>) EditPracticeResultHandler(this, 1)(loadStatus)
    }

    /**
     * The comparison uses the live title text and the adapter's current items, not a copy held by
     * the view model.
     */
    private fun hasChanges(): Boolean{
        val title = binding.etTitle.text.toString(); val list = sentenceAdapter.items
        return viewModel.hasChanges(title, list)
    }

    /**
     * Dragging is enabled only in Order mode. The options row appears only in Content mode with
     * two or more sentences, and the Finish button appears in every mode except Content.
     */
    fun updateOptionsVisibility() {
        val mode = viewModel.mode
        dragHelper.dragSwipeEnabled = mode == EditMode.Order

        binding.llOptions.visibility = if (mode == EditMode.Content && sentenceAdapter.items.size > 1)
            View.VISIBLE else View.GONE

        binding.tvFinish.visibility = if (mode == EditMode.Content)
            View.GONE else View.VISIBLE
    }

    /**
     * Focus is cleared first, because rows outside Content mode are rebound as disabled. Every row
     * is rebound because its mode-dependent icons change.
     */
    fun refreshList() {
        MiscUtils.clearFocusRecursive(binding.root)
        updateOptionsVisibility()
        updateAddAdapter()
        sentenceAdapter.notifyDataSetChanged()
    }

    /**
     * The add row follows the sentences only in Content mode while there are fewer than 50. With
     * 12 sentences, for example, its item is (12, 50); at 50 or more, or in any other mode, it is
     * removed.
     */
    fun updateAddAdapter() {
        val mode = viewModel.mode
        val count = sentenceAdapter.items.size
        val maxCount = 50

        if (mode != EditMode.Content || count >= maxCount){
            concatAdapter.removeAdapter(addAdapter)
            return
        }

        val positionInfo = Pair(count, maxCount)
        addAdapter.item = positionInfo
        concatAdapter.addAfterAdapter(addAdapter)
    }

    fun updateFinishButton() {
        binding.tvSave.isEnabled = hasChanges()
    }

    private fun onSaveSuccess() {
        finishEditing()
    }

    /**
     * Nothing is saved until a practice has loaded. The save is launched in the list view model's
     * scope, so it is not tied to this dialog's view, and a success comes back through
     * updateResult.
     */
    fun submitEdit() {
        val id = practiceId
        val title = binding.etTitle.text.toString()
        val list = sentenceAdapter.items
        val editingPractice = viewModel.editingPractice ?: return
        listViewModel.launchInViewModelScope { listViewModel.savePracticeCoroutine(editingPractice, list, id, title) }
    }
}

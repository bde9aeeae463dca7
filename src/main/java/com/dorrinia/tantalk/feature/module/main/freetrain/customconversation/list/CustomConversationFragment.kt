/*
 * Shows the conversation settings as an editable list in a bottom sheet and guards closing it. The
 * view model is shared with the host activity, so the settings it fetched at creation arrive here
 * through saveEnabled, and sub-item edits change those same list objects. The save button is
 * visible only while the soft keyboard is open. Leaving through the title button or the back hook
 * first checks for any filled sub-item and asks for confirmation if one exists.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.aicall.ClickDispatcher
import app.dispatch.AdapterCallback
import app.util.MiscUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.databinding.FragmentCustomConversationBinding
import com.dorrinia.tantalk.feature.module.main.basics.ipa.ClickActionListener
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting.CustomConversationConfigAdapter
import com.dorrinia.tantalk.model.TextColor
import ui.dialog.AlertDialogBuilder

class CustomConversationFragment : BaseBottomDialogFragment() {
    /**
     * Scoped to the activity, so this is the same instance CustomConversationListActivity uses
     * rather than a new one for each sheet.
     */
    val viewModel: CustomConversationListViewModel by activityViewModels()
    /**
     * Built on first use in onViewCreated. The add callback passes the adapter itself with the
     * setting position, the remove callback passes sharedValue with the sub-item position, and
     * both fire their ClickActionListener at once on the list view.
     */
    val adapter: CustomConversationConfigAdapter by lazy {
        CustomConversationConfigAdapter(true).apply {
            itemListener = AdapterCallback(this@CustomConversationFragment, 16)
            // A task row is added (ClickActionListener kind 3) or removed (kind 4) in the sheet's settings.
            listener = object : CustomConversationConfigAdapter.SubItemListener {
                override fun onAddSubItem(settingPosition: Int) =
                    ClickActionListener(this@apply, settingPosition, 3).onClick(binding.rvList)
                override fun onRemoveSubItem(settingPosition: Int, subItemPosition: Int) =
                    ClickActionListener(sharedValue, subItemPosition, 4).onClick(binding.rvList)
            }
        }
    }

    /**
     * Inflated with the fragment's own layoutInflater; because it is lazy, the same view tree
     * comes back if onCreateView runs again.
     */
    val binding by lazy {
        FragmentCustomConversationBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvList.adapter = adapter
        activity?.let {
            // A height above zero means the keyboard is open and shows tvSave, while a height of 0
            // hides it. The listener is registered on the activity, so onDestroyView must remove
            // it.
            KeyboardUtils.registerSoftInputChangedListener(it) { height ->
                binding.tvSave.isVisible = height > 0
            }

            binding.tvTitle.setOnRightClickListener {
                checkUnsavedChanges()
            }
            binding.tvSave.setOnClickListener(ClickDispatcher(this, 11))
        }
        // The adapter gets each new settings list; edits made through updateSubItemValue change
        // entries in place and do not trigger this observer.
        viewModel.saveEnabled.observe(this) {
            ListFragmentCallback(this, 0)(it)
        }
    }

    override fun onDestroyView() {
        // Without this, the activity-bound callback would keep writing to this fragment's binding
        // after its view is gone.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }

    /**
     * A missing list gives false, but an empty one gives true because all() over no elements
     * holds; a single blank value among filled ones disables the button.
     */
    fun updateSaveButtonState() {
        val flatList =
            viewModel.saveEnabled.value?.flatMap { it.subItems }
        // Saving is only possible once every item has been filled in
        binding.tvSave.isEnabled = flatList?.all { it.value.isNotBlank() } ?: false
    }

    fun checkUnsavedChanges() {
        MiscUtils.clearFocusRecursive(binding.root)
        val flatList = viewModel.saveEnabled.value
            ?.flatMap { it.subItems }
            ?: emptyList()

        // One non-blank value is enough to prompt; if every value is blank or there are no
        // sub-items, the sheet closes at once.
        val hasContent = flatList.any { it.value.isNotBlank() }

        if (hasContent) {
            // With no context, the method returns without prompting or dismissing.
            AlertDialogBuilder(context ?: return).apply {
                setTitle(getString(R.string.label_exit_editing))
                setMessage(getString(R.string.label_exit_editing_tips))
                setNegativeButton(
                    getString(R.string.label_exit),
                    TextColor.Resource(R.color.on_surface_main)
                ) { dismiss() }
                // No callback is given here, so this code leaves the sheet open when the user
                // keeps editing.
                setPositiveButton(
                    getString(R.string.label_continue_to_edit),
                    TextColor.IntColor(ContextCompat.getColor(requireContext(), R.color.primary))
                )
            }.create().show()
        } else {
            dismiss()
        }
    }

    override fun isAgreementDialog(): Boolean {
        checkUnsavedChanges()
        return true
    }

    /**
     * Outside taps do not cancel the sheet and dragging is off, so it closes only through the
     * checked paths above.
     */
    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun getTheme(): Int {
        return R.style.TransparentBottomSheetNoDimDialogStyle
    }

    override fun isEvaluateDialog(): Boolean {
        return true
    }

    override fun isDraggable(): Boolean {
        return false
    }
}

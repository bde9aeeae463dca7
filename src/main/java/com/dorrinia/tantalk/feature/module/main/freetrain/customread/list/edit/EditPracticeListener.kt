/*
 * Handles three kinds of event on the edit-practice screen: clicks on the add row, soft keyboard
 * changes and window inset changes. The add click and the inset handler share two fragment flags.
 * viewCreated asks for one scroll to the bottom on the next keyboard appearance. pendingSave
 * records whether the keyboard was visible on the previous inset pass, so that scroll happens only
 * when the keyboard goes from hidden to shown.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.core.extension.ScrollToLastItemTask
import com.dorrinia.tantalk.model.EditSentenceUiModel
import helper.ItemClickListener
import app.util.MiscUtils

class EditPracticeListener(private val fragment: EditPracticeFragment) : OnApplyWindowInsetsListener,
    ItemClickListener,
    KeyboardUtils.OnSoftInputChangedListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Set so the next inset pass that finds the keyboard shown scrolls to the bottom once.
        fragment.viewCreated = true
        // Appends a blank sentence, which must be filled in before a submit can pass the
        // blank-sentence check.
        fragment.sentenceAdapter.b(EditSentenceUiModel(null, "", true))
        fragment.updateOptionsVisibility()
        fragment.updateFinishButton()
        // Passes the sentence count after the append, paired with 50. For example, three sentences
        // plus the new one gives (4, 50).
        fragment.addAdapterLazy.value.v(
            Pair(
                fragment.sentenceAdapter.items.size,
                50
            )
        )

        fragment.updateAddAdapter()
        // Scrolls to the new last item only when the soft keyboard is showing.
        if (KeyboardUtils.isSoftInputVisible(fragment.requireActivity())) {
            fragment.binding.rvRead.post(ScrollToLastItemTask(1, fragment.binding.rvRead))
        }
    }

    override fun onSoftInputChanged(state: Int) {
        // A reported height of 0 means the keyboard has closed, so focus is cleared from every
        // view under the root.
        if (state == 0) {
            MiscUtils.clearFocusRecursive(fragment.binding.root)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (visible) {
            // If pendingSave is still true, the keyboard was already up on the previous pass, so
            // repeated inset callbacks while it stays open do not scroll again.
            if (!fragment.pendingSave && fragment.viewCreated) {
                fragment.binding.rvRead.post(ScrollToBottomTask(fragment.binding.rvRead, fragment = fragment, 0))
                // Reset so later keyboard openings do not scroll until another sentence is added.
                fragment.viewCreated = false
            }
            fragment.pendingSave = true
        } else {
            fragment.pendingSave = false
        }
        // The insets are returned as received, so other listeners and child views still get them.
        return insets
    }
}

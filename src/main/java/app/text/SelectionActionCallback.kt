package app.text

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import support.TextShareUtil
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ActivityUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.widget.SelectableTextView

/**
 * Replaces the system selection menu with copy and query items, or shows the view's own menu.
 */
class SelectionActionCallback(val textView: SelectableTextView) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Cleared first so the default system items never appear.
        menu?.clear()

        // The branch depends on RomUtils.isHuawei(). In the else branch the view's actionMenuView is shown
        // instead.
        if (RomUtils.isHuawei()) {
            menu?.add(0, 0, 0, R.string.label_copy)
            menu?.add(0, 1, 1, R.string.label_query)
        } else {
            textView.actionMenuView?.visibility = View.VISIBLE
        }

        // Returns false: the menu content is built above but reported as unchanged.
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = onMenuItem(item?.itemId)

    /** An item of the menu (the system menu's items, or the view's actionMenuView). */
    fun onMenuItem(itemId: Int?): Boolean {
        // Item ids 0 and 1 match the ids added in onPrepareActionMode.
        when (itemId) {
            0 -> {
                val text = SelectableTextView.selectedTextOf(textView)
                if (text != null) {
                    // Copies the selection, then shows a confirmation toast. With no selection it
                    // falls through and still returns true.
                    ClipboardUtils.copyText(text)
                    ToastUtils.showShort(R.string.label_the_text_has_been_copied)
                    return true
                }
            }

            1 -> {
                val text = SelectableTextView.selectedTextOf(textView)
                if (text != null) {
                    // Opens the dictionary with ActivityUtils.getTopActivity() as the activity.
                    val activity = ActivityUtils.getTopActivity()
                    TextShareUtil.openOnlineDict(activity, text)
                }
            }

            else -> return false
        }

        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // The selection ended: the view's own menu goes away with it.
        textView.actionMenuView?.visibility = View.GONE

    }
}

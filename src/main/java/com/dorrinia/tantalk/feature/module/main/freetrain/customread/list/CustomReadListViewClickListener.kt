/*
 * Routes clicks from a practice row to the adapter's OnItemClickListener and builds the popup menu
 * of actions for one practice. A row tap (type 0) reports the holder's position, while a tap on
 * the more button passes ivMore as the anchor. The menu highlights its anchor and lists pin or
 * unpin, edit and delete. Each menu row goes through AdapterItemClickListener type 0, so a tap
 * runs the menu action with the row position and closes the popup. Closing it clears the anchor
 * background again.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.room.support.ScoringClickHandler
import androidx.viewbinding.ViewBindings
import com.dorrinia.tantalk.R
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref

/**
 * Forwards clicks on a practice item (type 0) or on its more button to the adapter's listener.
 */
class CustomReadListViewClickListener(
    private val adapter: CustomReadListAdapter,
    private val holder: CustomReadListAdapter.VH,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // bindingAdapterPosition is read at click time, so it reflects item moves; it can be
            // NO_POSITION (-1) while the holder is being unbound, and that value is passed on as
            // it is.
            0 -> adapter.itemClickListener?.onItemClick(holder.bindingAdapterPosition)
            else -> {
                // With no listener set, the click does nothing.
                val listener = adapter.itemClickListener ?: return
                val position = holder.bindingAdapterPosition
                listener.onMoreClick(holder.binding.ivMore, position)
            }
        }
    }
}

/**
 * Shows the pin / edit / delete menu for the practice at [position], anchored to [anchor].
 */
internal fun showPracticeActionMenu(activity: CustomReadListActivity, anchor: View, position: Int) {
    // position indexes the adapter's current items, so it must still be in range when the menu is
    // built.
    val practice = activity.listAdapter.items[position]
    // The highlight stays until the popup closes, when the dismiss listener sets the background
    // back to null.
    anchor.setBackgroundResource(R.drawable.bg_solid_surface_container_r4)
    // The order of these three entries is the order of the menu rows and of the positions given to
    // the menu action.
    val menuItems = buildList<MenuItem2> {
        add(
            MenuItem2(
                if (practice.isPinned) R.string.label_unpin else R.string.label_pin,
                R.drawable.ic_pin_16,
                ContextCompat.getColor(activity, R.color.on_surface_main)
            )
        )
        add(
            MenuItem2(
                R.string.label_edit,
                R.drawable.ic_edit_bold_16,
                ContextCompat.getColor(activity, R.color.on_surface_main)
            )
        )
        add(
            MenuItem2(
                R.string.label_delete,
                R.drawable.ic_delete_16,
                ContextCompat.getColor(activity, R.color.error)
            )
        )
    }
    val menuAction = ScoringClickHandler(menuItems, 8, activity, practice)
    // The ref starts empty because the menu adapter's listener must exist before the PopupWindow;
    // it is filled once the popup is built and before it is shown.
    val popupWindowRef = Ref.ObjectRef<PopupWindow>()
    val view = activity.layoutInflater.inflate(R.layout.dialog_practice_action_menu, null, false)
    val rvMenu = R.id.rv_menu
    // If the inflated layout has no rv_menu, building stops here with the missing resource name in
    // the message.
    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, rvMenu)
        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(rvMenu))
    val root = view as ConstraintLayout
    val menuAdapter = MenuAdapter()
    menuAdapter.setOnItemClickListener(AdapterItemClickListener(menuAction, popupWindowRef, 0))
    menuAdapter.submitList(menuItems)
    recyclerView.adapter = menuAdapter
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    val popupWindow = PopupWindow(root)
    popupWindow.width = activity.resources.getDimensionPixelSize(R.dimen.spacing_202)
    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
    // Focusable, a non-null background and outside touch together let a tap outside the popup or
    // the back key close it.
    popupWindow.isFocusable = true
    popupWindow.setBackgroundDrawable(ColorDrawable())
    popupWindow.isOutsideTouchable = true
    popupWindowRef.element = popupWindow
    val verticalOffset = activity.resources.getDimensionPixelSize(R.dimen.spacing_8)
    val endSpacing = activity.resources.getDimensionPixelSize(R.dimen.spacing_8)
    val extraSpacing = activity.resources.getDimensionPixelSize(R.dimen.spacing_12)
    // The x offset lines the popup's right edge up with the anchor's and then shifts it further by
    // spacing_12 plus spacing_8; for example a 48 px anchor, a 606 px popup and extras of 36 and
    // 24 give 48 - 606 + 36 + 24 = -498. The negative y offset lifts it spacing_8 over the
    // anchor's bottom.
    popupWindow.showAsDropDown(
        anchor,
        anchor.width - popupWindow.width + extraSpacing + endSpacing,
        -verticalOffset
    )
    // The listener is set after showing and only acts on dismissal, when it restores the anchor.
    popupWindow.setOnDismissListener(CustomReadListDismissListener(anchor, 0))
}

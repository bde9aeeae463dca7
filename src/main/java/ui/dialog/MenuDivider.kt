package ui.dialog

/** The divider row of the pop-up menu. */
object MenuDivider : MenuItemBase()

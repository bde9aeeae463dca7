package ui.dialog

/** A row of the pop-up menu: an entry (MenuItem2) or MenuDivider. */
abstract class MenuItemBase

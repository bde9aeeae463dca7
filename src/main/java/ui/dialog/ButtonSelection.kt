package ui.dialog

/** One button of the menu dialog: its index (or view id), text colour, text and weight. */
data class ButtonSelection(
    val index: Int,
    val textColor: Int,
    val text: String,
    val bold: Boolean
)

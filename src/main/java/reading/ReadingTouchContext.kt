package reading

import android.view.View

/**
 * Carries the screen and adapter a list's touch and slider listeners work on; kind tells which
 * screen made it. The event form hands list touches to the given lambda.
 */
class ReadingTouchContext(
    val fragment: Any?,
    val adapter: Any?,
    val kind: Int,
    val event: ((Any, View, Int) -> Unit)? = null
) {
    constructor(event: (Any, View, Int) -> Unit) : this(null, null, -1, event)

    fun onTouch(event: Any, view: View, position: Int) {
        this.event?.invoke(event, view, position)
    }
}

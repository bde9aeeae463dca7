/*
 * Input filter that accepts an edit while the resulting text fits maxLength, and otherwise cuts
 * the inserted text to the room left and appends an ellipsis.
 */
package app.text

import android.text.InputFilter
import android.text.Spanned

class EllipsisLengthFilter(val maxLength: Int) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
        val result = dest.length + source.length
        val overflow = result - (dend - dstart)

        return when {
            overflow <= maxLength -> source
            else -> {
                // Room left once the replaced range is freed: with maxLength 10, dest length 8 and
                // "abcd" inserted, keep is 2 and the result is "ab…".
                val keep = maxLength - dest.length + (dend - dstart)

                if (keep <= 0) {
                    ""
                } else {
                    source.subSequence(start, start + keep).toString() + "\u2026"
                }
            }
        }
    }
}

/*
 * Input filter that caps text at maxLength and calls onOverflow only when no room is left at all.
 */
package app.text

import android.text.InputFilter
import android.text.Spanned

class MaxLengthFilter(
    val maxLength: Int,
    val onOverflow: (CharSequence?) -> Unit,
) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val keep = maxLength - (dest.length - (dend - dstart))
        if (keep <= 0) {
            onOverflow(source)
            return ""
        } else if (keep == maxLength) {
            source.length
        }

        // Null keeps the insert unchanged: with maxLength 5, 3 characters present and "xyz"
        // inserted, keep is 2 and only "xy" goes in.
        return if (keep < end - start) source.subSequence(start, keep + start) else null
    }
}

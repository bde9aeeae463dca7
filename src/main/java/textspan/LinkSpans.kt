/*
 * Marks matched substrings with click spans, each Decorate item searching the whole original text.
 */
package textspan

import android.text.SpannableString
import android.text.Spanned
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.core.extension.DecorateClickSpan

/** Puts a [DecorateClickSpan] on every occurrence of each item's text. */
fun String.decodeLinkSpanData(items: List<Decorate>): SpannableString {
    val spannable = SpannableString(this)
    for (item in items) {
        // An empty text would match at every index without advancing, so the loop would never end.
        if (item.text.isEmpty()) continue
        var start = indexOf(item.text)
        while (start >= 0) {
            val end = start + item.text.length
            spannable.setSpan(DecorateClickSpan(item), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Resuming at end skips overlaps: "aa" in "aaa" matches only at 0.
            start = indexOf(item.text, end)
        }
    }
    return spannable
}

/*
 * Static helpers: one renders a millisecond count as a clock-style string, the other builds a form
 * link whose query string is prefilled from the given values. The object also holds a nullable
 * ReadingTouchContext and two Boolean flags as shared mutable state.
 */
package com.bumptech.glide

import android.net.Uri
import java.util.Locale
import java.util.concurrent.TimeUnit
import reading.ReadingTouchContext

// Library internals once mixed in here (ktor query and whitespace helpers, kotlinx serialization,
// Guava's lenient format, Kotlin's lazy holders) were dropped: the app calls only d and e.
object d {

    var c: ReadingTouchContext? = null

    var a = false
    var b = false
    @JvmStatic fun d(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        // Each unit subtracts the larger units already counted. For example, 3,725,000 ms gives 1
        // h, 2 min and 5 s, so "01:02:05", while 65,000 ms has no hours and gives "01:05".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes) - TimeUnit.HOURS.toSeconds(hours)
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    }

    @JvmStatic fun e(uid: String, section: String, content: String): String {
        val uri = Uri.parse("https://forms.example/share/base/form/FORM_ID")
        val list = listOf(
            Pair("prefill_\u5f53\u524d\u5185\u5bb9", content),
            Pair("prefill_UID", uid),
            Pair("hide_UID", 1),
            Pair("prefill_\u6240\u5c5e\u677f\u5757", section),
            Pair("hide_\u6240\u5c5e\u677f\u5757", 1))
        val builder = uri.buildUpon()
        for (item in list) {
            // appendQueryParameter percent-encodes keys and values, and the Int values become "1"
            // through toString.
            builder.appendQueryParameter(item.first as String, item.second.toString())
        }
        val s2 = builder.build().toString()
        return s2
    }
}

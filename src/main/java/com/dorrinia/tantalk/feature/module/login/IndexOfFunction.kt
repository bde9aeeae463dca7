/*
 * Serves four unrelated callbacks chosen by kind. Kinds 0 and 1 take the remaining milliseconds
 * from the second argument and write whole seconds into the captcha countdown label of a
 * LoginActivity or a ResettingVerifyActivity. Kinds 2 and 3 search a CharSequence from the given
 * start index for a delimiter. They return the match position paired with its length, or null when
 * nothing matches.
 */
package com.dorrinia.tantalk.feature.module.login

import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.login.resettingverify.ResettingVerifyActivity

class IndexOfFunction(
    val target: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val millis = second as Long
                (target as LoginActivity).binding.tvCodeVerify.text =
                    StringUtils.getString(R.string.format_time_to_get_captcha).format(millis / 1000)
                Unit
            }
            1 -> {
                val millis = second as Long
                (target as ResettingVerifyActivity).tvGetVerifyCode.text =
                    StringUtils.getString(R.string.format_time_to_get_captcha).format(millis / 1000)
                Unit
            }
            2 -> {
                val sequence = first as CharSequence
                val startIndex = second as Int
                // The target must be a CharArray, and each match has length 1; indexOfAny returns
                // -1 on a miss, which takeIf turns into null.
                sequence
                    .indexOfAny(
                        target as CharArray,
                        startIndex,
                        false
                    )
                    .takeIf { it >= 0 }
                    ?.let { indexOf -> indexOf to 1 }
            }
            else -> {
                val sequence = first as CharSequence
                val startIndex = second as Int
                // Finds the first of the delimiters and returns its position with its length
                sequence
                    .findAnyOf(target as List<String>, startIndex, false)
                    ?.let { (indexOf, found) -> indexOf to found.length }
            }
        }
    }
}

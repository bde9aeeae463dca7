/*
 * Parcelable practice categories; name() and valueOf() use these lowercase constant names.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class PracticeType: Parcelable {
    common,
    slang,
    life,
}

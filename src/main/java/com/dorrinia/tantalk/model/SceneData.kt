/*
 * Parcelable bundle of a scene's chat and read sections, generated by Parcelize.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SceneData(
    val chatSections: List<ChatSection>,
    val readSections: List<ReadSection>,
) : Parcelable

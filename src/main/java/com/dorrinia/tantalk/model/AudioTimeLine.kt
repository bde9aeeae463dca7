/*
 * Holds an audio span's start, end and duration in milliseconds, all defaulting to zero.
 */
package com.dorrinia.tantalk.model

data class AudioTimeLine(
    val startMs: Long = 0,
    val endMs: Long = 0,
    val durationMs: Long = 0
)

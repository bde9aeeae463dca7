/*
 * Audio sample rates in hertz: 16 kHz, 8 kHz and 44.1 kHz.
 */
package com.dorrinia.tantalk.model

object SampleRate {
    const val SAMPLE_RATE_16K = 16000
    const val SAMPLE_RATE_8K = 8000
    const val SAMPLE_RATE_44K = 44100
}

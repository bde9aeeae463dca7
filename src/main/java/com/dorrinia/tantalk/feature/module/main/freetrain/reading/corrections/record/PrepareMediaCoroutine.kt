/*
 * Suspend wrapper around MediaPlayer.prepare; it switches no threads by itself.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import android.media.MediaPlayer

suspend fun MediaPlayer.prepareMedia(): Unit = prepare()

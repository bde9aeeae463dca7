/*
 * Calls MediaPlayer's synchronous prepare, blocking the calling thread until the source is ready.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

import android.media.MediaPlayer

suspend fun prepareMedia(mediaPlayer: MediaPlayer) {
    mediaPlayer.prepare()
}

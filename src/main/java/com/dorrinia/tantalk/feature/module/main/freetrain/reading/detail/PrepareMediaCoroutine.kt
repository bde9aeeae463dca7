/*
 * Exposes MediaPlayer.prepare as a suspend call; prepare itself runs synchronously on the calling
 * thread.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.media.MediaPlayer

suspend fun MediaPlayer.prepareMedia() {
    this.prepare()
}

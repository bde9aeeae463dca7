/*
 * Runs a media3 player inside a MediaSessionService so that playback is driven through a session.
 * onCreate builds an ExoPlayer whose media source reads through a data source factory from
 * DownloadHolder, fetched under a lock on that holder. Another of the holder's factories serves
 * DRM requests. The player is then wrapped in the session that onGetSession returns for any
 * controller. The service stops itself once the player falls idle, and both onDestroy and
 * onTaskRemoved tear the player and session down.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.content.Intent
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

@UnstableApi // DefaultMediaSourceFactory
class CustomReadHearService : MediaSessionService() {
    private var mediaSession: MediaSession? = null // 媒体会话管理器

    override fun onCreate() {
        super.onCreate()
        val player = ExoPlayer
            .Builder(this)
                    .setMediaSourceFactory(
                        DefaultMediaSourceFactory(this)
                            .setDataSourceFactory(
                                synchronized(DownloadHolder) {
                                    DownloadHolder.getCacheDataSourceFactory(this)
                                }
                            )
                            .setDrmSessionManagerProvider(
                                DefaultDrmSessionManagerProvider().apply {
                                    this.setDrmHttpDataSourceFactory(
                                        DownloadHolder.getDataSourceFactory(
                                            this@CustomReadHearService
                                        )
                                    )
                                }
                            )
                    )
                    .build().apply {
                        addListener(object : Player.Listener {
                            override fun onPlaybackStateChanged(playbackState: Int) {
                                super.onPlaybackStateChanged(playbackState)
                                // Idle covers a player that was stopped and one that hit a
                                // playback error, so either of them ends the service.
                                if (playbackState == Player.STATE_IDLE) {
                                    stopSelf()
                                }
                            }
                        })
                    }

        mediaSession = MediaSession.Builder(this, player).build()
    }

    override fun onDestroy() {
        mediaSession?.run {
            // The player is released before the session that wraps it, and the field is then
            // nulled so onGetSession returns null afterwards.
            player.release()
            release()
            mediaSession = null
        }
        super.onDestroy()
    }


    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSession
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Same teardown as onDestroy; whichever runs second finds mediaSession null and skips it.
        mediaSession?.run {
            val player = player
            player.release()
            release()
            mediaSession = null
        }
        super.onTaskRemoved(rootIntent)
    }
}

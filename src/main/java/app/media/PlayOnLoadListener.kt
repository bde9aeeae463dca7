/*
 * Plays the loaded sound once, at full volume on both channels, with no loop and at normal rate,
 * when a SoundPool finishes loading.
 */
package app.media

import android.media.SoundPool

class PlayOnLoadListener : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(
      soundPool: SoundPool,
      sampleId: Int,
      status: Int
    ) {
        soundPool.play(1, 1f, 1f, 0, 0, 1f)
    }
}

package app.media

/** Playback events of AudioPlayerManager (and the download before it) for one clip. */
interface AudioPlayer {
    /** Playback was asked for; the clip is about to be prepared. */
    fun onStart() {}

    /** The clip is being downloaded before it can play. */
    fun onDownloadStart() {}

    /** The download before playback ended (success, failure or cancel). */
    fun onDownloadEnd() {}

    /** The player is prepared and the clip starts playing. */
    fun onPrepared() {}

    fun onPause() {}

    fun onResume() {}

    /** Another clip or the screen stopped this one. */
    fun onStop() {}

    /** The same clip was asked for again while playing: playback is switched off. */
    fun onCancel() {}

    fun onCompletion() {}

    /** Returns true when the error was handled. */
    fun onError(): Boolean = false
}

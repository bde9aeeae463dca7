/*
 * Options for one playSound call; defaults give normal speed, no id, start 0 and end
 * Int.MAX_VALUE.
 */
package app.media

data class PlayParams(
  val playBackSpeed: Double = 1.0,
  val audioId: String? = null,
  val startMillis: Int = 0,
  val endMillis: Int = Int.MAX_VALUE,
  val onPlayListener: AudioPlayer? = null
)

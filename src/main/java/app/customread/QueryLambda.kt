/*
 * Applies an operation chosen by kind to its argument, using the captured key. Kind 0 reads all
 * custom_read_duration rows whose practice id equals key from a SQLiteConnection. Kinds 2 and 3
 * set key as a MediaPlayer data source, and every other kind merges key with an input string.
 */
package app.customread

import android.media.MediaPlayer
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

class QueryLambda(private val key: String?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
       return when(kind) {
            // The statement is closed in finally, so it is released even when binding, a column
            // lookup or a row mapping throws.
            0 -> (state as SQLiteConnection).prepare("SELECT * FROM custom_read_duration WHERE practice_id = ?").let { stmt -> try {
                stmt.run {
                    // A null key binds NULL, and practice_id = NULL matches no row in SQL, so the
                    // result is then an empty list.
                    if (key == null) {
                        bindNull(1)
                    } else {
                        bindText(1, key)
                    }
                    // Column indices are resolved once before the loop; a missing column throws
                    // instead of yielding misread data.
                    val _columnIndexOfId = getColumnIndexOrThrow(this, "id")
                    val _columnIndexOfPracticeId = getColumnIndexOrThrow(this, "practice_id")
                    val _columnIndexOfSentenceId = getColumnIndexOrThrow(this, "sentence_id")
                    val _columnIndexOfVoiceName = getColumnIndexOrThrow(this, "voice_name")
                    val _columnIndexOfDurationMs = getColumnIndexOrThrow(this, "duration_ms")
                    val result = ArrayList<CustomReadDuration>()
                    while (step()) {
                        val _tmpId: Int
                        // The id is read as a Long and narrowed to Int.
                        _tmpId = getLong(_columnIndexOfId).toInt()
                        val _tmpPracticeId: String?
                        if (isNull(_columnIndexOfPracticeId)) {
                            _tmpPracticeId = null
                        } else {
                            _tmpPracticeId = getText(_columnIndexOfPracticeId)
                        }
                        val _tmpSentenceId: String?
                        if (isNull(_columnIndexOfSentenceId)) {
                            _tmpSentenceId = null
                        } else {
                            _tmpSentenceId = getText(_columnIndexOfSentenceId)
                        }
                        val _tmpVoiceName: String?
                        if (isNull(_columnIndexOfVoiceName)) {
                            _tmpVoiceName = null
                        } else {
                            _tmpVoiceName = getText(_columnIndexOfVoiceName)
                        }
                        val _tmpDurationMs: Long
                        _tmpDurationMs = getLong(_columnIndexOfDurationMs)
                        // A NULL in practice_id, sentence_id or voice_name fails the !! checks and
                        // aborts the whole query, though the statement is still closed.
                        result.add(
                            CustomReadDuration(
                                id = _tmpId,
                                practiceId = _tmpPracticeId!!,
                                sentenceId = _tmpSentenceId!!,
                                voiceName = _tmpVoiceName!!,
                                durationMs = _tmpDurationMs
                            )
                        )
                    }
                    result
                }
            } finally {
                stmt.close()
            }
           }
           2, 3 -> {
               (state as MediaPlayer).setDataSource(key)
               Unit
           }
           // blank input keeps the longer of itself and the key; other input gets the key as prefix
           else -> (state as String).let {
            // With key "ab", the input "cd" gives "abcd" and "" gives "ab", while three spaces
            // stay as they are because they are not shorter than the key.
            if (it.isNotBlank()) {
                key + it
            } else if (it.length < key!!.length) {
                key
            } else it
           }
       }
    }
}

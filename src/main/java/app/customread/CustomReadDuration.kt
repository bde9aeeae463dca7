package app.customread

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row stores one duration for a sentence and voice within a practice.
 */
@Entity(
    tableName = "custom_read_duration",
)
data class CustomReadDuration(
    @PrimaryKey(true)
    val id: Int,
    @ColumnInfo("practice_id") val practiceId: String,
    @ColumnInfo("sentence_id") val sentenceId: String,
    @ColumnInfo("voice_name") val voiceName: String,
    @ColumnInfo("duration_ms") val durationMs: Long,
)

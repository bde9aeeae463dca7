/*
 * Room adapter that inserts one CustomReadDuration row, binding its five fields to the
 * placeholders in column order.
 */
package app.customread;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

public final class CustomReadDurationInsertAdapter extends EntityInsertAdapter<CustomReadDuration> {
  @Override
  public String createQuery() {
    // nullif turns an id of 0 into NULL, so AUTOINCREMENT assigns a new id, while a nonzero id is
    // stored as given; a clash with an existing id aborts the insert.
    return "INSERT OR ABORT INTO `custom_read_duration` (`id`,`practice_id`,`sentence_id`,`voice_name`,`duration_ms`) VALUES (nullif(?, 0),?,?,?,?)";
  }

  @Override
  public void bind(final SQLiteStatement statement, final CustomReadDuration entity) {
    statement.bindLong(1, entity.getId());
    // Null strings are bound as SQL NULL, which the table's NOT NULL columns reject, so the insert
    // aborts.
    if (entity.getPracticeId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, entity.getPracticeId());
    }
    if (entity.getSentenceId() == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, entity.getSentenceId());
    }
    if (entity.getVoiceName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, entity.getVoiceName());
    }
    statement.bindLong(5, entity.getDurationMs());
  }
}

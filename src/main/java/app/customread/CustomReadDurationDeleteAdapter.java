/*
 * Room adapter that deletes one custom_read_duration row by binding the entity's id to the query's
 * single placeholder; an id with no matching row deletes nothing.
 */
package app.customread;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class CustomReadDurationDeleteAdapter extends EntityDeleteOrUpdateAdapter<CustomReadDuration> {
  @Override
  public String createQuery() {
    return "DELETE FROM `custom_read_duration` WHERE `id` = ?";
  }

  @Override
  public void bind(final SQLiteStatement statement, final CustomReadDuration entity) {
    statement.bindLong(1, entity.getId());
  }
}

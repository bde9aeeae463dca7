/*
 * Tells Room how to create, open, migrate and check the database that holds the
 * custom_read_duration table. createAllTables builds the table and the room_master_table that
 * stores the identity hash. onOpen starts the database's invalidation tracker. onValidateSchema
 * compares the live table with the expected shape and reports any difference. The hash passed to
 * the constructor must match the one written into room_master_table.
 */
package app.customread;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.dorrinia.tantalk.core.data.database.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class CustomReadDurationOpenDelegate extends RoomOpenDelegate {
  public final AppDatabase_Impl database;

  public CustomReadDurationOpenDelegate(final AppDatabase_Impl database) {
    // Schema version 1 followed by two hashes; the first must equal the value that createAllTables
    // stores in room_master_table.
    super(1, "f1af57124635744bb2fd08d530d59398", "4626e1b1367e2c498fa2d7b6215f56c0");
    this.database = database;
  }

  @Override
  public void createAllTables(final SQLiteConnection connection) {
    // Every column is NOT NULL and id is an AUTOINCREMENT primary key; IF NOT EXISTS lets a rerun
    // leave an existing table untouched.
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `custom_read_duration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `practice_id` TEXT NOT NULL, `sentence_id` TEXT NOT NULL, `voice_name` TEXT NOT NULL, `duration_ms` INTEGER NOT NULL)");
    SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The hash goes in the fixed row 42, and INSERT OR REPLACE overwrites that row instead of
    // adding a second one.
    SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f1af57124635744bb2fd08d530d59398')");
  }

  @Override
  public void dropAllTables(final SQLiteConnection connection) {
    // Only the entity table is dropped; room_master_table is left in place.
    SQLite.execSQL(connection, "DROP TABLE IF EXISTS `custom_read_duration`");
  }

  @Override
  public void onCreate(final SQLiteConnection connection) {
  }

  @Override
  public void onOpen(final SQLiteConnection connection) {
    // Registers the invalidation tracker on this connection so that observers learn about writes
    // to the table.
    database.initInvalidationTracker(connection);
  }

  @Override
  public void onPreMigrate(final SQLiteConnection connection) {
    DBUtil.dropFtsSyncTriggers(connection);
  }

  @Override
  public void onPostMigrate(final SQLiteConnection connection) {
  }

  @Override
  public ValidationResult onValidateSchema(final SQLiteConnection connection) {
    final Map<String, TableInfo.Column> _columnsCustomReadDuration = new HashMap<String, TableInfo.Column>(5);
    // Column arguments are name, SQL type, not-null flag, primary-key position and default value;
    // id sits at key position 1, the others at 0, which means they are not part of the key, and
    // all five are not null.
    _columnsCustomReadDuration.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCustomReadDuration.put("practice_id", new TableInfo.Column("practice_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCustomReadDuration.put("sentence_id", new TableInfo.Column("sentence_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCustomReadDuration.put("voice_name", new TableInfo.Column("voice_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsCustomReadDuration.put("duration_ms", new TableInfo.Column("duration_ms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    final Set<TableInfo.ForeignKey> _foreignKeysCustomReadDuration = new HashSet<TableInfo.ForeignKey>(0);
    // No foreign keys or indices are expected, so any that are present on the live table make
    // validation fail.
    final Set<TableInfo.Index> _indicesCustomReadDuration = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCustomReadDuration = new TableInfo("custom_read_duration", _columnsCustomReadDuration, _foreignKeysCustomReadDuration, _indicesCustomReadDuration);
    final TableInfo _existingCustomReadDuration = TableInfo.read(connection, "custom_read_duration");
    // Any difference in columns, types, nullability or keys gives a failed result whose message
    // prints both the expected and the found table info.
    if (!_infoCustomReadDuration.equals(_existingCustomReadDuration)) {
      return new RoomOpenDelegate.ValidationResult(false, "custom_read_duration(com.dorrinia.tantalk.core.data.database.CustomReadDuration).\n"
              + " Expected:\n" + _infoCustomReadDuration + "\n"
              + " Found:\n" + _existingCustomReadDuration);
    }
    return new RoomOpenDelegate.ValidationResult(true, null);
  }
}

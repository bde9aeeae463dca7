/*
 * Room database implementation backed by one table, custom_read_duration. It builds the
 * invalidation tracker and open delegate that Room asks for, and it reports no auto-migrations and
 * one required type converter class. It also creates a single shared DAO on first request. The
 * open delegate receives this database in its constructor, and initInvalidationTracker passes a
 * connection on to the base class.
 */
package com.dorrinia.tantalk.core.data.database;

import app.customread.AdapterCallbackHandler;
import app.customread.CustomReadDurationOpenDelegate;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so the unlocked first read in getCustomReadDurationDao sees a fully built instance
   * that another thread published.
   */
  public volatile AdapterCallbackHandler _customReadDurationDao;

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Empty shadow-table and view maps mean observers are invalidated only by writes to
    // custom_read_duration itself.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "custom_read_duration");
  }

  @Override
  @NonNull
  public RoomOpenDelegateMarker createOpenDelegate() {
    final RoomOpenDelegateMarker _openDelegate = new CustomReadDurationOpenDelegate(this);
    return _openDelegate;
  }

  @Override
  @NonNull
  public List getAutoMigrations(@NonNull final Map autoMigrationSpecs) {
    // Returns a new empty list on each call, so Room runs no auto-migrations.
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  @NonNull
  public Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  @SuppressWarnings("deprecation")
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    // Maps AdapterCallbackHandler to an empty list, so no converter instances have to be supplied
    // for it.
    _typeConvertersMap.put(AdapterCallbackHandler.class, Collections.EMPTY_LIST);
    return _typeConvertersMap;
  }

  /** Lets the open delegate (another package) set up invalidation tracking. */
  public void initInvalidationTracker(@NonNull final SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }

  @Override
  public void clearAllTables() {
    // Clears the database's only table.
    super.performClear(false, "custom_read_duration");
  }

  @NonNull
  @Override
  public AdapterCallbackHandler getCustomReadDurationDao() {
    // Double-checked locking: once the field is set, this fast path skips the lock.
    if (_customReadDurationDao != null) {
      return _customReadDurationDao;
    } else {
      synchronized(this) {
        // Re-checking under the lock stops two threads that both saw null from creating two DAO
        // instances.
        if(_customReadDurationDao == null) {
          _customReadDurationDao = new AdapterCallbackHandler(this);
        }
        return _customReadDurationDao;
      }
    }
  }
}

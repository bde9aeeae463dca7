/*
 * Provides one process-wide Room database holding the CustomReadDuration table, built on first
 * request and reused afterward; callers reach that table through customReadDurationDao.
 */
package com.dorrinia.tantalk.core.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.customread.AdapterCallbackHandler
import app.customread.CustomReadDuration

@Database(entities = [CustomReadDuration::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        @JvmField
        @Volatile
        var INSTANCE: AppDatabase? = null

        @JvmField
        val helper = Any()

        @JvmStatic
        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking: the volatile read skips the lock once the database exists,
            // and the second check inside the lock stops two threads from each building one.
            return INSTANCE ?: synchronized(helper) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext, AppDatabase::class.java, "tantalk.db"
                ).build().also { INSTANCE = it }
            }
        }
    }

    abstract val customReadDurationDao: AdapterCallbackHandler
}

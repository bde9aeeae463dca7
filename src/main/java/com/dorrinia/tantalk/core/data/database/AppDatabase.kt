package com.dorrinia.tantalk.core.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.customread.AdapterCallbackHandler
import app.customread.CustomReadDuration
import app.customread.DatabaseLock

@Database(entities = [CustomReadDuration::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        @JvmField
        @Volatile
        var INSTANCE: AppDatabase? = null

        @JvmField
        val helper = DatabaseLock()
    }

    abstract fun dao(): AdapterCallbackHandler
}

/*
 * Wraps a SupportSQLiteQuery as a four-argument function. Its arguments arrive in cursor factory
 * order: database, cursor driver, edit table and SQLite query. They are passed with the query to
 * FrameworkSQLiteDatabase.k.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import functions.FourArgFunction;

/** Builds a cursor for the held query from the four cursor factory arguments. */
public final class b_2 implements FourArgFunction {
    public final SupportSQLiteQuery a;

    public b_2(SupportSQLiteQuery query) {
        this.a = query;
    }

    @Override // functions.FourArgFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        SQLiteCursorDriver driver = (SQLiteCursorDriver) obj2;
        String table = (String) obj3;
        SQLiteQuery query = (SQLiteQuery) obj4;
        SupportSQLiteQuery supportQuery = this.a;
        return FrameworkSQLiteDatabase.k(supportQuery, db, driver, table, query);
    }
}

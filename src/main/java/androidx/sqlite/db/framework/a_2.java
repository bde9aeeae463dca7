/*
 * Acts as an Android SQLiteDatabase.CursorFactory. When the framework asks for a cursor, the four
 * creation arguments go to a FrameworkSQLiteDatabase method together with the held object. The
 * selector decides which type the held object is cast to and which method is called.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

/** Cursor factory that delegates to the FrameworkSQLiteDatabase callback selected by {@code a}. */
public final class a_2 implements SQLiteDatabase.CursorFactory {
    public final int a;
    /**
     * Holds a SupportSQLiteQuery when a is 0, and a b_2 from this package for any other selector.
     */
    public final Object b;

    public a_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // android.database.sqlite.SQLiteDatabase.CursorFactory
    public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery sqLiteQuery) {
        switch (this.a) {
            case 0:
                return FrameworkSQLiteDatabase.f((SupportSQLiteQuery) this.b, db, masterQuery, editTable, sqLiteQuery);
            // Every selector except 0 uses d with the held b_2.
            default:
                return FrameworkSQLiteDatabase.d((b_2) this.b, db, masterQuery, editTable, sqLiteQuery);
        }
    }
}

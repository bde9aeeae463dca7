/*
 * Maps a selector to one single-argument delegate. invoke passes its argument through untouched.
 */
package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import functions.Function1;

/** Applies the statement or database callback selected by {@code a} to its argument. */
public final class h implements Function1 {
    public final int a;

    public h(int i) {
        this.a = i;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 to 4 treat the argument as a SupportSQLiteStatement and call
        // AutoClosingSupportSQLiteStatement methods.
        switch (this.a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.q((SupportSQLiteStatement) obj);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.d((SupportSQLiteStatement) obj);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.c((SupportSQLiteStatement) obj);
            case 3:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.i((SupportSQLiteStatement) obj);
            case 4:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.f((SupportSQLiteStatement) obj);
            // The default treats the argument as a SupportSQLiteDatabase. Any selector outside 0
            // to 4 therefore needs a database, and a statement here would throw
            // ClassCastException.
            default:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.c((SupportSQLiteDatabase) obj);
        }
    }
}

/*
 * Binds a long value with a selector. invoke passes that value and the database argument to one of
 * two AutoClosingSupportSQLiteDatabase methods.
 */
package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteDatabase;

import functions.Function1;

/** Runs the database callback selected by {@code a} with the held long value. */
public final class d implements Function1 {
    public final int a;
    public final long b;

    /**
     * The long comes first and the selector second.
     */
    public d(long j10, int i) {
        this.a = i;
        this.b = j10;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.f(this.b, (SupportSQLiteDatabase) obj);
            // Every selector except 0 uses t.
            default:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.t(this.b, (SupportSQLiteDatabase) obj);
        }
    }
}

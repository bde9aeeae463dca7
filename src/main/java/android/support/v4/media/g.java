/*
 * Binds a RoomDatabase and a selector into one Function1. invoke passes the database, plus its
 * single argument, to the static method that the selector chooses.
 */
package android.support.v4.media;

import androidx.sqlite.db.SupportSQLiteDatabase;

import functions.Function1;

/** Applies the RoomDatabase callback selected by {@code a} to its argument. */
public final class g implements Function1 {
    public final int a;
    public final RoomDatabase b;

    public g(RoomDatabase roomDatabase, int i) {
        this.a = i;
        this.b = roomDatabase;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // The argument's type must match the case: cases 0 and default cast to
        // SupportSQLiteDatabase and case 1 to DatabaseConfiguration, so a mismatch throws
        // ClassCastException.
        switch (this.a) {
            case 0:
                return RoomDatabase.e(this.b, (SupportSQLiteDatabase) obj);
            case 1:
                return RoomDatabase.f(this.b, (DatabaseConfiguration) obj);
            // Covers 2 and every other value outside 0 and 1.
            default:
                return RoomDatabase.c(this.b, (SupportSQLiteDatabase) obj);
        }
    }
}

/*
 * Holds two untyped values and a selector. invoke casts the values to the types the chosen case
 * expects and passes them, together with the database argument, to a static method.
 */
package androidx.room.support;

import androidx.sqlite.db.SupportSQLiteDatabase;

import functions.Function1;

/** Runs the two-argument database callback selected by {@code a} with the held values. */
public final class i_2 implements Function1 {
    public final int a;
    /**
     * The types depend on the selector. Case 0 needs an AutoClosingSupportSQLiteStatement in b and
     * a Function1 in c. Any other selector needs a String and an Object array.
     */
    public final Object b;
    public final Object c;

    public i_2(Object obj, Object obj2, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement.k((AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteStatement) this.b, (Function1) this.c, (SupportSQLiteDatabase) obj);
            // Covers every selector except 0.
            default:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.q((String) this.b, (Object[]) this.c, (SupportSQLiteDatabase) obj);
        }
    }
}

/*
 * Binds an int value with a selector. For selectors 0 to 2, invoke hands both the value and the
 * database argument to an AutoClosingSupportSQLiteDatabase method. For any other selector it
 * throws IndexOutOfBoundsException, using the held value as the index.
 */
package androidx.room.support;

import android.support.v4.media.g;

import androidx.sqlite.db.SupportSQLiteDatabase;

import functions.Function1;

/** Runs the index-based database callback selected by {@code a}, or reports an index out of range. */
public final class b_2 implements Function1 {
    public final int a;
    public final int b;

    /**
     * The parameter order differs from the field order: the first argument becomes the value b and
     * the second becomes the selector a.
     */
    public b_2(int i, int i10) {
        this.a = i10;
        this.b = i;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.u(this.b, (SupportSQLiteDatabase) obj);
            case 1:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.y(this.b, (SupportSQLiteDatabase) obj);
            case 2:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.C(this.b, (SupportSQLiteDatabase) obj);
            default:
                ((Integer) obj).intValue();
                // The argument is unboxed first, so a non-Integer throws ClassCastException before
                // the message is built. The message comes from g.q, using the prefix, the index b
                // and a period.
                StringBuilder sb = new StringBuilder();
                sb.append("Collection doesn't contain element at index ");
                throw new IndexOutOfBoundsException(g.q(sb, this.b, '.'));
        }
    }
}

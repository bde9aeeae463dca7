/*
 * Serves two unrelated callbacks, and the constructor used sets the mode: the first sets a to 0,
 * the second sets it to 1. Mode 0 hands a string, an int and ContentValues to a database method.
 * Mode 1 takes a Boolean result and updates the reading detail screen.
 */
package androidx.room.support;

import android.content.ContentValues;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dorrinia.tantalk.R$string;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingCorrectionsAdapter;
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailActivity;

import functions.Function1;

import values.UnitValue;

/**
 * Either runs a database update with the held values ({@code a == 0}) or handles the result of
 * withdrawing a correction on the reading detail screen.
 */
public final class f_2 implements Function1 {
    public final int a;
    /**
     * c and d are typed Object because their contents depend on the mode. In mode 0 they hold the
     * string and the ContentValues. In mode 1 they hold the activity and the corrections adapter.
     */
    public final Object c;
    public final Object d;
    /**
     * In mode 1 this is the adapter position that is removed once a withdrawal succeeds.
     */
    public final int b;

    public f_2(String str, int i, ContentValues contentValues) {
        this.a = 0;
        this.c = str;
        this.b = i;
        this.d = contentValues;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d((String) this.c, this.b, (ContentValues) this.d, (SupportSQLiteDatabase) obj);
            default:
                // A null argument would throw NullPointerException on unboxing.
                boolean b = ((Boolean) obj).booleanValue();
                AmReadingDetailActivity activity = (AmReadingDetailActivity) this.c;
                if (b) {
                    // On success the item is removed from the adapter before
                    // activity.onCorrectionWithdrawn runs, so the activity sees the list without
                    // that item.
                    org.slf4j.helpers.f_2.p(activity, R$string.label_the_correction_has_been_withdrawn);
                    ((AmReadingCorrectionsAdapter) this.d).removeItem(this.b);
                    int i = AmReadingDetailActivity.stateCode;
                    activity.onCorrectionWithdrawn();
                } else {
                    // On failure the adapter is left unchanged and only a tip is shown.
                    org.slf4j.helpers.f_2.p(activity, R$string.label_withdraw_correction_failed_tips);
                }
                // Returns the unit value for both results, so callers get no success flag back.
                return UnitValue.INSTANCE;
        }
    }

    public f_2(AmReadingDetailActivity activity, AmReadingCorrectionsAdapter amReadingCorrectionsAdapter, int i) {
        this.a = 1;
        this.c = activity;
        this.d = amReadingCorrectionsAdapter;
        this.b = i;
    }
}

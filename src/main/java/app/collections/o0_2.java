package app.collections;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;

import app.media.GsonHolderKt;

/**
 * Helpers the app calls under this name. The minifier had put them in package kotlin.collections;
 * they live here because Robolectric loads kotlin.* outside its sandbox, where Android classes clash.
 */
public final class o0_2 {
    private static final String TAG = "o0_2";

    private o0_2() {
    }

    /** The object as JSON. */
    public static String q(Object value) {
        return GsonHolderKt.toJson(value);
    }

    /** The text with a clickable span for each decorated word. */
    public static android.text.SpannableString g(String text, java.util.List<com.dorrinia.tantalk.core.extension.Decorate> items) {
        return textspan.LinkSpansKt.decodeLinkSpanData(text, items);
    }

    /** Opens the address in a browser or the app that handles it. */
    public static void m(Uri uri) {
        ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** Records a payment event. */
    public static void d(Object context, String type, String name, String value) {
        Log.i(TAG, type + " " + name + " " + value);
    }

    /** Records a payment warning. */
    public static void h(Object context, String type, String name, String value) {
        Log.w(TAG, type + " " + name + " " + value);
    }

    /** Records a payment failure. */
    public static void e(Object context, String type, String name, Throwable error) {
        Log.e(TAG, type + " " + name, error);
    }
}

package org.slf4j.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import javax.crypto.Cipher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Small helpers the app calls under this name: toasts, the large-screen check, byte helpers. */
public final class f_2 {
    /** The application context, set once by ContextProvider. */
    public static Context c;

    private f_2() {
    }

    /** Shows a short toast with the text. */
    public static void q(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows a short toast with the string resource. */
    public static void p(Context context, int resId) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** True on a large screen (tablet): such screens may rotate and get larger text and grids. */
    public static boolean m(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The half-open range [start, end). */
    public static IntRange s(int start, int end) {
        return RangesKt.until(start, end);
    }

    /** The int as four bytes, high byte first. */
    public static byte[] e(int value) {
        return new byte[]{
                (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value
        };
    }

    /** An IV of the cipher's block size, filled from the text's bytes. */
    public static byte[] f(Cipher cipher, String ivText) {
        byte[] iv = new byte[cipher.getBlockSize()];
        byte[] bytes = ivText.getBytes();
        System.arraycopy(bytes, 0, iv, 0, Math.min(bytes.length, iv.length));
        return iv;
    }
}

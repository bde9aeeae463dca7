package app.collections;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.TextView;

import com.dorrinia.tantalk.core.extension.CompoundDrawableSide;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Helpers the app calls under this name. The minifier had put them in package kotlin.collections;
 * they live here because Robolectric loads kotlin.* outside its sandbox, where Android classes clash.
 */
public final class j0_2 {
    private static final String TAG = "j0_2";

    private j0_2() {
    }

    /** The empty default body of a playback callback. */
    public static void i() {
    }

    /** Logs a caught failure. */
    public static void a(Throwable error) {
        Log.w(TAG, error);
    }

    /** A map holding the one pair. */
    public static <K, V> Map<K, V> h(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }

    /** The key bytes as big-endian 32-bit words. */
    public static int[] r(byte[] bytes) {
        int[] words = new int[bytes.length / 4];
        for (int i = 0; i < words.length; i++) {
            int o = i * 4;
            words[i] = (bytes[o] & 0xFF) << 24 | (bytes[o + 1] & 0xFF) << 16
                    | (bytes[o + 2] & 0xFF) << 8 | (bytes[o + 3] & 0xFF);
        }
        return words;
    }

    /**
     * Sets the start and end compound drawables with their intrinsic bounds; each bit set in mask
     * (1 start, 4 end; 2 and 8 are top and bottom, always empty) leaves that side empty.
     */
    public static void m(TextView view, Drawable start, Drawable end, int mask) {
        if ((mask & 1) != 0) {
            start = null;
        }
        if ((mask & 4) != 0) {
            end = null;
        }
        view.setCompoundDrawablesWithIntrinsicBounds(start, null, end, null);
    }

    /** Starts the frame animation of the compound drawable on that side. */
    public static void n(TextView view, CompoundDrawableSide side) {
        AnimationDrawable animation = animationOf(view, side);
        if (animation != null) {
            animation.start();
        }
    }

    /** Stops the frame animation on that side and shows its first frame. */
    public static void p(TextView view, CompoundDrawableSide side) {
        AnimationDrawable animation = animationOf(view, side);
        if (animation != null) {
            animation.stop();
            animation.selectDrawable(0);
        }
    }

    /** Starts or stops the frame animation on that side. */
    public static void x(TextView view, boolean playing, CompoundDrawableSide side) {
        if (playing) {
            n(view, side);
        } else {
            p(view, side);
        }
    }

    private static AnimationDrawable animationOf(TextView view, CompoundDrawableSide side) {
        Drawable drawable = view.getCompoundDrawables()[side.ordinal()];
        return drawable instanceof AnimationDrawable ? (AnimationDrawable) drawable : null;
    }
}

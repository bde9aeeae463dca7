/*
 * Runs a looper thread that owns the DecodeHandler, set up to try every format from BarcodeFormats
 * and to report candidate points through the given callback. run() prepares the looper before
 * building the handler, since an Android Handler binds to the looper of the thread that creates
 * it. It then counts down handlerReady and blocks in the loop until the handler quits it. Other
 * threads should wait on handlerReady before reading handler, which is null until then.
 */
package decode;

import android.os.Looper;

import barcode.BarcodeFormat;
import barcode.DecodeHintType;

import com.acker.simplezxing.activity.CaptureActivity;

import viewfinder.PatternListener;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.concurrent.CountDownLatch;

public final class DecodeThread extends Thread {
    public final CaptureActivity activity;
    public final CountDownLatch handlerReady;
    public final EnumMap<DecodeHintType, Object> hints;
    public DecodeHandler handler;

    public DecodeThread(CaptureActivity activity, PatternListener resultPointCallback) {
        this.activity = activity;
        handlerReady = new CountDownLatch(1);
        hints = new EnumMap<>(DecodeHintType.class);
        Collection<BarcodeFormat> decodeFormats = EnumSet.noneOf(BarcodeFormat.class);

        decodeFormats.addAll(BarcodeFormats.PRODUCT_FORMATS);
        decodeFormats.addAll(BarcodeFormats.INDUSTRIAL_FORMATS);
        decodeFormats.addAll(BarcodeFormats.QR_FORMATS);
        decodeFormats.addAll(BarcodeFormats.DATA_MATRIX_FORMATS);
        decodeFormats.addAll(BarcodeFormats.AZTEC_FORMATS);
        decodeFormats.addAll(BarcodeFormats.PDF417_FORMATS);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    @Override
    public void run() {
        Looper.prepare();
        DecodeHandler decodeHandler = new DecodeHandler(activity, hints);
        this.handler = decodeHandler;
        handlerReady.countDown();
        Looper.loop();
    }
}

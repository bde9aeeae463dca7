/*
 * Decodes camera preview frames on the thread whose looper owns this handler and reports each
 * outcome to the capture activity's result handler. A decode message carries the frame bytes, with
 * width and height in its two int arguments. The frame is rotated when portrait, cropped to the
 * framing rectangle unless full-frame mode is set, binarized and passed to the multi-format
 * reader. Success posts decode_succeeded with the result and failure posts decode_failed. Nothing
 * is sent when the activity has no result handler, and a quit message stops the looper.
 */
package decode;

import app.customread.AdapterCallbackHandler;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import barcode.CustomConversationTextWatcher;
import barcode.DecodeException;
import barcode.DecodeHintType;
import barcode.DecodeResult;
import barcode.LuminanceFrame;

import binarize.FrameBinarizer;

import camera.CameraController;

import capture.ScanResultHandler;

import com.acker.simplezxing.R;
import com.acker.simplezxing.activity.CaptureActivity;

import java.util.EnumMap;

public final class DecodeHandler extends Handler {
    public final CaptureActivity activity;
    public boolean running = true;
    public final CustomConversationTextWatcher multiFormatReader;

    public DecodeHandler(CaptureActivity activity, EnumMap<DecodeHintType, Object> hints) {
        multiFormatReader = new CustomConversationTextWatcher();
        multiFormatReader.setHints(hints);
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // After a quit, every later message, including frames still queued, is ignored.
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        byte[] rotatedData;
        // Portrait frames are turned a quarter turn: source index x + y*height goes to x*width +
        // width-1-y. With width 2 and height 3, source byte 4 (x 1, y 1) lands at index 2. The
        // width and height passed on below are not swapped.
        if(width < height){
            rotatedData = new byte[data.length];
            for (int y = 0; y < width; y++) {
                for (int x = 0; x < height; x++)
                    rotatedData[x * width + width - y - 1] = data[x + y * height];
            }
        }else {
            rotatedData = data;
        }

        System.currentTimeMillis();
        DecodeResult rawResult = null;
        AdapterCallbackHandler source = null;
        CameraController configManager = activity.h;
        if (configManager.fullFrame) {
            LuminanceFrame sourceData = new LuminanceFrame(width, height, 0, 0, width, height, rotatedData);
            source = new AdapterCallbackHandler(new FrameBinarizer(sourceData));
        } else {
            Rect rect = configManager.getFramingRect();
            // With no framing rectangle, source stays null, no decode is tried and decode_failed
            // is sent.
            if (rect != null) {
                LuminanceFrame sourceData = new LuminanceFrame(width, height, rect.left, rect.top, rect.width(), rect.height(), rotatedData);
                source = new AdapterCallbackHandler(new FrameBinarizer(sourceData));
            }
        }
        if (source != null) {
            try {
                if (multiFormatReader.readers == null) {
                    multiFormatReader.setHints(null);
                }
                rawResult = multiFormatReader.decode(source);
            } catch (DecodeException re) {
                // falls through to decode_failed
            } finally {
                // The reader is reset after every attempt, successful or not, before the next
                // frame arrives.
                multiFormatReader.reset();
            }
        }
        ScanResultHandler handler = activity.i;
        Message message;
        if (rawResult != null) {
            System.currentTimeMillis();
            if (handler == null) {
                return;
            }
            message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
        } else {
            if (handler == null) {
                return;
            }
            message = Message.obtain(handler, R.id.decode_failed);
        }
        message.sendToTarget();
    }

}

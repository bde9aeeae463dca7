/*
 * Stand-in for the image-compression library's compressor (not served under these names): it
 * decodes an image, halves its size until the longer side is at most MAX_SIDE pixels, and writes
 * it as a JPEG of quality QUALITY into targetDir (the app's cache folder when null). compress()
 * runs on the caller's thread (a background one) and reports through handler, whose callback
 * this is, to the listener.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImageCropHandler implements Handler.Callback {
    static final int MAX_SIDE = 1280;
    static final int QUALITY = 60;
    private static final int MSG_SUCCESS = 0;
    private static final int MSG_START = 1;
    private static final int MSG_ERROR = 2;

    public String targetDir;
    public CompressListener listener;
    public Handler handler;

    /** Compresses source, sending the start, then the written file or the failure. */
    public void compress(Context context, ImageSource source) {
        handler.sendMessage(handler.obtainMessage(MSG_START));
        try {
            handler.sendMessage(handler.obtainMessage(MSG_SUCCESS, write(context, source)));
        } catch (IOException e) {
            handler.sendMessage(handler.obtainMessage(MSG_ERROR, e));
        }
    }

    private File write(Context context, ImageSource source) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = source.open()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image");
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = source.open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Not an image");
        }
        File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot make " + dir);
        }
        File out = new File(dir, "compressed_" + System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                throw new IOException("Cannot write " + out);
            }
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (listener == null) {
            return true;
        }
        switch (message.what) {
            case MSG_START:
                listener.onStart();
                break;
            case MSG_SUCCESS:
                listener.onSuccess((File) message.obj);
                break;
            default:
                listener.onError((Throwable) message.obj);
                break;
        }
        return true;
    }
}

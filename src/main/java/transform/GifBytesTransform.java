/*
 * Turns a GIF resource into a response holding raw bytes, or passes the resource through untouched
 * when mode is 0, as in the shared identity instance. For any other mode the resource must hold a
 * GifDrawable, whose ByteBuffer is reached through a chain of fields and wrapped read-only before
 * reading.
 */
package transform;

import buffer.ArraySlice;
import buffer.BufferUtils;

import bytes.ByteArrayResponse;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import options.VoicePrintResetCallback;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import resource.Response;

public final class GifBytesTransform implements ResourceTransform {

    public static final GifBytesTransform identity = new GifBytesTransform(0);

    public final int mode;

    public GifBytesTransform(int i2) {
        this.mode = i2;
    }

    /**
     * 将资源进行转换
     *
     * @param resource 资源
     * @param options 配置
     *
     * @return 转换后的资源
     */
    @Override
    public final Response transform(Response resource, VoicePrintResetCallback options) {
        switch (this.mode) {
            case 0:
                return resource;
            default:

                // A resource holding anything other than a GifDrawable throws ClassCastException
                // here.
                GifDrawable gifDrawable = (GifDrawable) resource.get();
                ByteBuffer buffer = gifDrawable.a.a.a.d.asReadOnlyBuffer();
                // reading the field initialises BufferUtils
                AtomicReference bufferRef = BufferUtils.bufferRef;
                ArraySlice slice;
                if (!buffer.isReadOnly() && buffer.hasArray()) {
                    slice = new ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
                } else {
                    slice = null;
                }
                byte[] bytes;
                if (slice != null && slice.offset == 0 && slice.limit == slice.data.length) {
                    bytes = buffer.array();
                } else {
                    // Copies from index 0 up to the limit whatever the current position, through a
                    // fresh view so the source buffer's position does not move; a limit of 1024
                    // yields a 1024-byte array.
                    ByteBuffer copy = buffer.asReadOnlyBuffer();
                    bytes = new byte[copy.limit()];
                    ((Buffer) copy).position(0);
                    copy.get(bytes);
                }
                return new ByteArrayResponse(bytes);
        }

    }
}

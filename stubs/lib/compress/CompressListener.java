/*
 * Stand-in for the image-compression library's callback (not served under these names): told
 * on the handler's thread when a compression starts, what file it wrote, or why it failed.
 */
package compress;

import java.io.File;

public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable error);
}

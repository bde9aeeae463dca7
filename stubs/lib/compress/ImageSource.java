/*
 * Stand-in for the image-compression library's input (not served under these names): one image
 * the compressor reads.
 */
package compress;

import java.io.IOException;
import java.io.InputStream;

public interface ImageSource {
    /** A new stream of the image's bytes; the caller closes it. */
    InputStream open() throws IOException;
}

/*
 * Stand-in for the image-compression library's file input (not served under these names): an
 * image kept in a file.
 */
package compress;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ImageFile implements ImageSource {
    private final File file;

    public ImageFile(File file) {
        this.file = file;
    }

    @Override
    public InputStream open() throws IOException {
        return new FileInputStream(file);
    }
}

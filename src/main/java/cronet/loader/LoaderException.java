/*
 * Checked exception that carries a message and an optional cause. It accepts the LoaderContext
 * argument but never stores it.
 */
package cronet.loader;

public class LoaderException extends Exception {

    public LoaderException(String message, LoaderContext loaderContext) {
        super(message);
    }

    public LoaderException(String message, Throwable cause, LoaderContext loaderContext) {
        super(message, cause);
    }
}

/*
 * Equal only to another RequestKey that BaseKey's equality also accepts.
 */
package app.image.request;

public final class RequestKey extends BaseKey {
    @Override
    public final boolean equals(final Object o) {
        return o instanceof RequestKey && super.equals(o);
    }
}

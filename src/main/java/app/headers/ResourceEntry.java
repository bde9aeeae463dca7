/*
 * Holds a Transcoder together with a data class and a resource class; all three fields are fixed
 * at construction.
 */
package app.headers;

import codec.Transcoder;

public final class ResourceEntry {
    public final Class dataClass;
    public final Class resourceClass;
    public final Transcoder transcoder;

    public ResourceEntry(
            Class dataClass,
            Class resourceClass,
            Transcoder transcoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcoder = transcoder;
    }
}

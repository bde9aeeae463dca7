/*
 * Pairs a data class with its DataDecoder; both fields are fixed at construction.
 */
package app.headers;

import codec.DataDecoder;

public final class DataFetcherEntry {
    public final Class dataClass;
    public final DataDecoder decoder;

    public DataFetcherEntry(Class dataClass, DataDecoder decoder) {
        this.dataClass = dataClass;
        this.decoder = decoder;
    }
}

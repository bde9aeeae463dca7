/*
 * Pairs a data class with its ResourceDecoder; both fields are set once in the constructor.
 */
package app.headers;

import codec.ResourceDecoder;

public final class DecoderEntry {
    public final Class dataClass;
    public final ResourceDecoder resourceDecoder;

    public DecoderEntry(Class dataClass, ResourceDecoder resourceDecoder) {
        this.dataClass = dataClass;
        this.resourceDecoder = resourceDecoder;
    }
}

/*
 * Holds shared lookup state in public final fields: a static DecodeChain typed entirely as Object,
 * a keyed cache map, and an atomic slot for one pending result.
 */
package app.headers;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import pipeline.DecodeChain;
import pipeline.DecodeStep;
import transform.SimpleTranscoder;

public final class RegistryCache {
    // Placeholder chain built only from Object types.
    public static final DecodeChain emptyLoadPath =
        new DecodeChain(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                new DecodeStep(
                    Object.class, Object.class, Object.class, Collections.EMPTY_LIST,
                    new SimpleTranscoder(0), null)),
            null);

    /**
     * Raw-typed ArrayMap, so its keys and values are unchecked Objects; ArrayMap is not
     * synchronized.
     */
    public final ArrayMap cache = new ArrayMap<>();

    /**
     * AtomicReference lets threads set or swap the pending result atomically, unlike the cache map
     * beside it.
     */
    public final AtomicReference pendingResult = new AtomicReference<>();
}

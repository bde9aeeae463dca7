package collect;

import markers.CollectionMarker;

import java.util.List;

/**
 * A {@link List} that also carries the collection marker interface.
 *
 * @param <E> The element type of the list.
 */
public interface TrackedList<E> extends List<E>, CollectionMarker {}

package app;

import java.util.AbstractCollection;

/**
 * Unmodifiable collection: add and remove throw UnsupportedOperationException.
 */
abstract class ImmutableCollectionBase extends AbstractCollection {
    public abstract ReadOnlyIterator readOnlyIterator();
}

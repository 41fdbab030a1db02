package internal;

import java.util.AbstractList;

/**
 * Unmodifiable list: add, set and remove throw UnsupportedOperationException.
 */
abstract class FrozenList<E> extends AbstractList<E> {
}

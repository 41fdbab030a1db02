package app;

import java.util.Collection;
import java.util.Set;

/**
 * A collection that may hold an element several times; elementSet gives each element once.
 */
public interface CountedCollection<E> extends Collection<E> {
    Set<E> elementSet();
}

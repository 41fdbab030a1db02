/*
 * An immutable singly linked list whose nodes share tails: each node's size is its tail's plus
 * one, down to one shared empty node of size 0. Removal rebuilds only the nodes before the match,
 * and indexing and iteration walk from the front.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class PersistentList<E> implements Iterable<E> {
    private static final PersistentList<Object> EMPTY = new PersistentList<>();

    public static <E> PersistentList<E> empty() {
        return (PersistentList<E>) EMPTY;
    }

    public final int size;
    public final E head;
    public final PersistentList<E> tail;

    private PersistentList() {
        size = 0;
        head = null;
        tail = null;
    }

    PersistentList(E head, PersistentList<E> tail) {
        this.head = head;
        this.tail = tail;
        size = tail.size + (byte) 1;
    }

    public final E get(int i) {
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException();
        } else {
            try {
                return new Itr<>(nodeAt(i)).next();
            } catch (NoSuchElementException e) {
                throw new IndexOutOfBoundsException("Index: " + i);
            }
        }
    }

    /**
     * Removes only the first element equal to obj; when none matches, the same tail comes back up
     * the recursion and this list itself is returned.
     */
    final PersistentList<E> without(Object obj) {
        if (size == 0) {
            return this;
        }
        if (head.equals(obj)) {
            return tail;
        }
        final PersistentList<E> without = tail.without(obj);
        return (without == tail) ? this : new PersistentList<>(head, without);
    }

    /**
     * Steps i nodes down the tail chain; in a three-element list, nodeAt(2) passes the nodes of
     * size 3 and 2 and returns the size-1 node, whose head is the third element.
     */
    private PersistentList<E> nodeAt(int i) {
        for (PersistentList<E> node = this; i >= 0 && i <= node.size; node = node.tail) {
            if (i == 0) {
                return node;
            }
            i--;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final Iterator<E> iterator() {
        return new Itr<>(nodeAt(0));
    }

    static final class Itr<E> implements Iterator<E> {
        private PersistentList<E> current;

        public Itr(PersistentList<E> persistentList) {
            this.current = persistentList;
        }

        public final boolean hasNext() {
            return current.size > 0;
        }

        public final E next() {
            E e = current.head;
            current = current.tail;
            return e;
        }

        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }
}

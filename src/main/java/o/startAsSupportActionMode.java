package o;

import java.util.AbstractList;

/** An immutable list; onReceive is its array form. */
abstract class startAsSupportActionMode extends AbstractList<Object> {
}

package o;

import java.util.AbstractList;

/** An immutable list; KeysOrValuesAsList is its array form. */
abstract class GuavaImmutableList extends AbstractList<Object> {
}

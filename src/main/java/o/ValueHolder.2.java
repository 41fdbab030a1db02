/*
 * A final generic subclass of ValueContainer.Base that adds no members of its own.
 */
package o;

public final class ValueHolder<V> extends ValueContainer.Base<V> {
}

/*
 * A Source that also yields, through at, a Source for an int index.
 */
package o;

public interface StateSource<T> extends Source<T> {
    Source<T> at(int i);
}

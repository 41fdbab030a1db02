/*
 * Generic holder type whose only member is a nested listener with a no-argument change callback.
 */
package common;

public interface ValueHolder<T> {

    public interface ChangeListener<T> {
        void onChanged();
    }
}

/*
 * Self-typed builder: withType takes a class and an action on that type, returning T so calls
 * chain.
 */
package o;

public interface TypedBuilder<T extends TypedBuilder<T>> {
    <U> T withType(Class<U> cls, Action<? super U> action);
}

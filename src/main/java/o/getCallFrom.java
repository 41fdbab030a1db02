/*
 * Declares an empty generic interface with two type parameters, K and V.
 */
package o;

public interface getCallFrom<K, V> {}

/*
 * Single-method contract that maps one object to another.
 */
package o;

public interface Transformer {
    Object transform(Object obj);
}

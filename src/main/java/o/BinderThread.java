/*
 * Empty abstract class with no fields or methods, so it cannot be instantiated.
 */
package o;

public abstract class BinderThread {
}

/*
 * Mutable holder for one public raw Set field, which starts as null.
 */
package o;

public final class SetHolder {
    public java.util.Set items;
}

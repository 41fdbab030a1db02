/*
 * Source of a String value, read on demand through get().
 */
package o;

public interface StringProvider {
    String get();
}

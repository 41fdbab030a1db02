/*
 * Static factory that wraps a string in a new LocaleTag, passing null as the second argument.
 */
package o;

public final class LocaleFactory {
    public static LocaleTag create(String str) {
        return new LocaleTag(str, null);
    }
}

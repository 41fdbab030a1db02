/*
 * Passes the string to BaseStringValue, then checks that it was not null.
 */
package o;

public final class StringValue extends BaseStringValue {
    public StringValue(String str) {
        super(str);
        Checks.checkNotNull(str, "");
    }
}

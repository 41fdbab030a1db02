/*
 * Serializable bundle of optional values, a Boolean, two strings, an integer and two rules, plus a
 * non-serialized Binding. Payloads holding only the Boolean, or nothing at all, collapse into
 * three shared constants through of and readResolve.
 */
package o;

import java.io.Serializable;

public final class Payload implements Serializable {

    public static final Payload TRUE_VALUE = new Payload(Boolean.TRUE, null, null, null, null, null, null);
    public static final Payload FALSE_VALUE = new Payload(Boolean.FALSE, null, null, null, null, null, null);
    public static final Payload EMPTY = new Payload(null, null, null, null, null, null, null);
    public Boolean bool;
    public ValueRule first;
    public ValueRule second;
    public String string;
    public Integer integer;
    public String text;
    /**
     * Transient, so it is null on every deserialized copy and the readResolve check on it then
     * always passes.
     */
    public transient Binding setting;

    public static final class Binding {
        private boolean enabled;
        private BindingTarget second;

        public Binding(BindingTarget target, boolean enabled) {
            this.second = target;
            this.enabled = enabled;
        }
    }

    public Payload(Boolean bool, String str, Integer num, String text, Binding binding, ValueRule first, ValueRule second) {
        this.bool = bool;
        this.string = str;
        this.integer = num;
        // An empty text is stored as null, so "" and null count alike in the emptiness checks.
        this.text = (text == null || text.isEmpty()) ? null : text;
        this.setting = binding;
        this.first = first;
        this.second = second;
    }

    public static Payload of(Boolean bool, String str, Integer num, String text) {
        // Only these three fields decide whether a constant is reused, and text is tested before
        // it is turned into null: of(true, null, null, "") still builds a new object, not
        // TRUE_VALUE.
        if (str == null && num == null && text == null) {
            if (bool == null) {
                return EMPTY;
            }
            return bool.booleanValue() ? TRUE_VALUE : FALSE_VALUE;
        }
        return new Payload(bool, str, num, text, null, null, null);
    }

    protected final Object readResolve() {
        if (this.string == null && this.integer == null && this.text == null && this.setting == null && this.first == null && this.second == null) {
            if (this.bool == null) {
                return EMPTY;
            }
            return this.bool.booleanValue() ? TRUE_VALUE : FALSE_VALUE;
        }
        return this;
    }

    public final Payload withSetting(Binding binding) {
        // Every other field is carried over; the returned object is always new.
        return new Payload(this.bool, this.string, this.integer, this.text, binding, this.first, this.second);
    }
}

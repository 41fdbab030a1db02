package o;

/** A constant whose value is a string. */
public abstract class BaseStringValue extends ValueHolder<String> {
    protected BaseStringValue(String value) {
        super(value);
    }
}

package o;

/** A constant that holds a string value. */
public abstract class StringValueBase {
    private final String value;

    protected StringValueBase(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}

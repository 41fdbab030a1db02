package o;

/** A named two-way mapping of int values. */
public abstract class IntConverter {
    public final String name;

    public IntConverter(String name) {
        this.name = name;
    }

    public abstract int convertTo(int value);

    public abstract int convertFrom(int value);
}

package o;

/** One nesting level of written output: its kind (1 array, 2 object, other root) and the index of its current value. */
public abstract class OutputScope {
    protected int type;
    protected int index;

    public abstract OutputScope getParent();

    public abstract String getCurrentName();

    public abstract Object getCurrentValue();

    public abstract void setCurrentValue(Object value);

    public final boolean inArray() {
        return type == 1;
    }

    public final boolean inObject() {
        return type == 2;
    }

    /** ARRAY, OBJECT or ROOT, as messages name the scope. */
    public final String typeDescription() {
        return type == 1 ? "ARRAY" : type == 2 ? "OBJECT" : "ROOT";
    }
}

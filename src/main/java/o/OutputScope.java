package o;

/** One nesting level of written output: its kind (1 array, 2 object, other root) and the index of its current value. */
public abstract class OutputScope {
    protected int type;
    protected int index;

    public abstract OutputScope getParent();

    public abstract String getCurrentName();

    public abstract Object getCurrentValue();

    public abstract void setCurrentValue(Object value);
}

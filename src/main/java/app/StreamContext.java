package app;

/**
 * Position in a token stream: its kind (0 root, 1 array, 2 object), the index within it and the
 * enclosing context.
 */
public abstract class StreamContext {
    protected int type;
    protected int index;

    protected StreamContext(StreamContext base) {
        this.type = base.type;
        this.index = base.index;
    }

    protected StreamContext(int type, int index) {
        this.type = type;
        this.index = index;
    }

    public abstract StreamContext getParent();

    public abstract String getCurrentName();

    public Object getCurrentValue() {
        return null;
    }

    public void setCurrentValue(Object value) {
    }
}

package app;

/**
 * Node of a path through a document: its kind (0 root, 1 array, 2 object) and its position.
 */
public abstract class ContextNode {
    protected int type;
    protected int position;

    public final int getPosition() {
        return this.position;
    }

    public abstract Object getValue();

    public abstract void setValue(Object value);

    public abstract String getPath();

    public abstract ContextNode getParent();
}

package o;

/**
 * A named segment of a path; it shares the scope of the path it belongs to.
 */
public abstract class Segment {
    public final Object scope;

    protected Segment(String name, Object scope) {
        this.scope = scope;
    }

    public abstract Segment getParent();

    public abstract String getName();

    public abstract int length();
}

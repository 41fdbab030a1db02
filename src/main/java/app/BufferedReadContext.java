/*
 * A stream context that keeps its own copies of the current name, current value and parent, plus a
 * source location. createRoot builds an empty root when given null. Otherwise it copies the given
 * context's parent, name and value, with a null location. parentOrCopy moves up one level and
 * always hands back a BufferedReadContext, wrapping the parent when it is some other StreamContext
 * type. Values set through setCurrentValue stay in this object and do not reach the context it was
 * copied from.
 */
package app;

public final class BufferedReadContext extends StreamContext {
    String currentName;
    private Object currentValue;
    private StreamContext parent;
    private SourceLocation location;

    private BufferedReadContext(StreamContext streamContext, SourceLocation sourceLocation) {
        super(streamContext);
        this.parent = streamContext.getParent();
        this.currentName = streamContext.getCurrentName();
        this.currentValue = streamContext.getCurrentValue();
        this.location = sourceLocation;
    }

    @Override
    public final Object getCurrentValue() {
        return this.currentValue;
    }

    @Override
    public final void setCurrentValue(Object obj) {
        this.currentValue = obj;
    }

    /**
     * A parentless root whose location is SourceLocation.UNKNOWN rather than null.
     */
    protected BufferedReadContext() {
        super(0, -1);
        this.parent = null;
        this.location = SourceLocation.UNKNOWN;
    }

    // Child context that inherits the parent's location
    BufferedReadContext(BufferedReadContext parentContext, int i) {
        super(i, -1);
        this.parent = parentContext;
        this.location = parentContext.location;
    }

    public static BufferedReadContext createRoot(StreamContext streamContext) {
        if (streamContext == null) {
            return new BufferedReadContext();
        }
        // This path stores a null location, unlike the no-argument root, which uses
        // SourceLocation.UNKNOWN.
        return new BufferedReadContext(streamContext, null);
    }

    /**
     * A parent that is already a BufferedReadContext is returned as is. A null parent gives a
     * fresh root. Any other parent is wrapped in a new copy that carries this context's location,
     * so each such call builds a new object.
     */
    public final BufferedReadContext parentOrCopy() {
        StreamContext streamContext = this.parent;
        if (streamContext instanceof BufferedReadContext) {
            return (BufferedReadContext) streamContext;
        }
        if (streamContext == null) {
            return new BufferedReadContext();
        }
        return new BufferedReadContext(streamContext, this.location);
    }

    @Override
    public final String getCurrentName() {
        return this.currentName;
    }

    @Override
    public final StreamContext getParent() {
        return this.parent;
    }
}

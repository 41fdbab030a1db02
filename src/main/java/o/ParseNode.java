/*
 * Abstract node whose toString returns the string form of the ChainHead from content(). Subclasses
 * supply content, a label, the next node, and matching against a comparator, a graph and a sink.
 */
package o;

public abstract class ParseNode {
    protected ParseNode() {}

    @Override
    public final String toString() {
        ChainHead ret = content();
        return ret.toString();
    }

    public abstract ChainHead content();

    public abstract String label();

    public abstract ParseNode next();

    public abstract boolean matches(
            final NodeComparator comparator,
            final NodeGraph thisGraph,
            final NodeSink thisSink);

}

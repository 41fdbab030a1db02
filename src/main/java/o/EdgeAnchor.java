package o;

/**
 * An anchor on an edge.
 */
public interface EdgeAnchor extends Anchor {
}

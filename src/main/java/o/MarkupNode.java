package o;

/**
 * A node of parsed markup; its kind says whether it is an element, text or a comment.
 */
public final class MarkupNode {
    public enum Kind { NODE, TEXT, COMMENT }
}

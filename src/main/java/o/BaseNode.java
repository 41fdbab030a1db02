package o;

/** Base of the velocity nodes. */
public abstract class BaseNode {
}

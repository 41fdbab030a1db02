package o;

/** A job as the parent of a ParentLink. */
public interface Parent {
}

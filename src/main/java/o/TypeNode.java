package o;

import java.util.Collection;

/** A node whose children are set once they are known. */
public interface TypeNode {
    void setChildren(Collection<? extends TypeNode> children);
}

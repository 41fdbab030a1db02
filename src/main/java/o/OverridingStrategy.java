package o;

import java.util.Collection;

public abstract class OverridingStrategy {
    public abstract void add(TypeNode node);

    public abstract void onConflict(TypeNode first, TypeNode second);

    public abstract void onOverlap(TypeNode first, TypeNode second);

    /**
     * Both arguments must be non-null before node.setChildren receives them.
     */
    public void assignChildren(TypeNode node, Collection<? extends TypeNode> children) {
        KotlinIntrinsics.checkParameter(node, "");
        KotlinIntrinsics.checkParameter(children, "");
        node.setChildren(children);
    }
}

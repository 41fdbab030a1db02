package app;

/** A named node of a tree; the root has no parent. */
public interface TreeNode {
    TreeNode parent();

    String name();
}

/*
 * Maps a tree node to the nearest node, starting at itself and moving up through its parents,
 * whose name is not in the excluded list. A root node is returned as is, and an empty list returns
 * the input unchanged.
 */
package app;

import java.util.Iterator;
import java.util.List;

public final class ExcludeFilter extends NodeFilter {
    public ExcludeFilter() {
        this((byte) 0);
    }

    private ExcludeFilter(byte b) {
        super(null);
    }

    @Override // app.NodeFilter
    public final TreeNode apply(TreeNode node) {
        List<String> names;
        TreeNode parent;
        TreeNode current = node;
        while (true) {
            parent = current.parent();
            // A node without a parent is returned without checking its name.
            if (parent == null) {
                return current;
            }
            names = excludedNames();
            if (names.isEmpty()) {
                return current;
            }
            if (!names.isEmpty()) {
                break;
            }
            current = parent;
        }
        Iterator<String> it = names.iterator();
        do {
            if (!it.hasNext()) {
                return current;
            }
        } while (!it.next().equals(current.name()));
        // Its name is excluded, so the same test repeats on the parent; with names [a] and path
        // root/a/a, the lower a resolves to root.
        return apply(parent);
    }
}

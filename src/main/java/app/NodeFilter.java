package app;

import java.util.Collections;
import java.util.List;

/** Maps a tree node to the node to use in its place; names lists the excluded node names (none when null). */
public abstract class NodeFilter {
    private final List<String> names;

    protected NodeFilter(List<String> names) {
        this.names = names;
    }

    public List<String> excludedNames() {
        return names != null ? names : Collections.<String>emptyList();
    }

    public abstract TreeNode apply(TreeNode node);
}

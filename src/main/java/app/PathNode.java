/*
 * Tracks one position in a nested structure as a node linked to its parent, holding a type,
 * position, index, count, path and value. Each node reuses a single cached child.
 * createChildObject builds that child on the first call and afterwards resets and returns the same
 * instance, so a caller must be done with one child before asking for the next. toString renders
 * type 0 as /, type 1 as [position] and type 2 as {?}.
 */
package app;

import java.util.Set;

public final class PathNode extends ContextNode {
    private int count;
    Set<String> names;
    PathNode parent;
    PathNode cached;
    private String path;
    private Object value;
    private int index;

    PathNode(PathNode parent, int type, int line, int column) {
        super();
        this.cached = null;
        super.type = type;
        this.parent = parent;
        this.index = -1;
        this.count = -1;
        super.position = -1;
    }

    /**
     * Restores the constructor's defaults so a cached node can be reused; parent and cached are
     * deliberately kept.
     */
    void reset(int type, int line, int column) {
        super.type = type;
        super.position = -1;
        this.index = -1;
        this.count = -1;
        this.path = null;
        this.value = null;
        this.names = null;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setValue(Object value) {
        this.value = value;
    }

    public final PathNode createChildObject() {
        PathNode child;
        if ((child = this.cached) == null) {
            child = new PathNode(this, 2, -1, -1);
            return this.cached = child;
        } else {
            child.reset(2, -1, -1);
            return child;
        }
    }

    @Override
    public final String getPath() {
        return this.path;
    }

    @Override
    public final String toString() {
        // Any type other than 0, 1 or 2 yields an empty string.
        StringBuilder builder = new StringBuilder(64);
        switch (super.type) {
            case 0:
                builder.append("/");
                break;
            case 1:
                builder.append('[');
                builder.append(this.getPosition());
                builder.append(']');
                break;
            case 2:
                builder.append('{');
                builder.append('?');
                builder.append('}');
        }

        return builder.toString();
    }

    @Override
    public final ContextNode getParent() {
        return this.parent;
    }
}

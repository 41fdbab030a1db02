package o;

/** A dependency type with an optional name; two nodes of the same type are equal whatever their names. */
public final class DependencyNode {
    public final Class<?> type;
    public final String name;

    public DependencyNode(Class<?> type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || o instanceof DependencyNode && ((DependencyNode) o).type == type;
    }

    @Override
    public int hashCode() {
        return type.getName().hashCode();
    }
}

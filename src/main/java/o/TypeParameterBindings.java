package o;

/** The types bound to a class's type parameters, in declaration order. */
public final class TypeParameterBindings {
    private final ResolvedJavaType[] types;

    public TypeParameterBindings(ResolvedJavaType[] types) {
        this.types = types;
    }

    public int size() {
        return types.length;
    }

    /** The index-th bound type, null past the end. */
    public ResolvedJavaType get(int index) {
        return index < types.length ? types[index] : null;
    }
}

package o;

/** The types bound to a class's type parameters, in declaration order. */
public final class BoolRes {
    private final ComponentDialog[] types;

    public BoolRes(ComponentDialog[] types) {
        this.types = types;
    }

    public int size() {
        return types.length;
    }

    /** The index-th bound type, null past the end. */
    public ComponentDialog get(int index) {
        return index < types.length ? types[index] : null;
    }
}

package o;

/** A type argument that is not a star. */
public class BasicProjection implements Projection {
    private final ProjectionVariance kind;
    private final Object type;

    public BasicProjection(ProjectionVariance kind, Object type) {
        this.kind = kind;
        this.type = type;
    }

    public BasicProjection(Object type) {
        this(ProjectionVariance.INVARIANT, type);
    }

    @Override
    public boolean isStar() {
        return false;
    }

    @Override
    public ProjectionVariance getKind() {
        return kind;
    }

    @Override
    public Object getType() {
        return type;
    }
}

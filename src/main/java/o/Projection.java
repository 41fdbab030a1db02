package o;

/** A type argument: its variance and type, or a star. */
public interface Projection {
    boolean isStar();

    ProjectionVariance getKind();

    Object getType();
}

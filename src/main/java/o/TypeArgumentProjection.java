package o;

/** One argument of a AbstractKotlinType. */
public interface TypeArgumentProjection {
}

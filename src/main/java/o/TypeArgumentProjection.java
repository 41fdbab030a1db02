package o;

/** One argument of an AbstractKotlinType. */
public interface TypeArgumentProjection {
}

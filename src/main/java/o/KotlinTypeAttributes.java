package o;

/** The properties attached to a AbstractKotlinType. */
public interface KotlinTypeAttributes {
}

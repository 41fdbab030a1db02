package o;

/** The properties attached to an AbstractKotlinType. */
public interface KotlinTypeAttributes {
}

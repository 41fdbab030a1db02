package o;

/**
 * Exposes a node together with its state.
 */
public interface KotlinTypeWithEnhancement {

    AbstractKotlinType getNode();

    UnwrappedKotlinType getState();
}

package o;

/**
 * Single-method interface supplying chain properties.
 */
public interface setBarrierType {
    defineChainProperties chainProperties();
}

package o;

/**
 * Marker base of the barrier types.
 */
public interface BarrierType {
}

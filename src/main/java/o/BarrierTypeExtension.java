/*
 * Adds no members of its own and only extends BarrierType.
 */
package o;

public interface BarrierTypeExtension extends BarrierType {}

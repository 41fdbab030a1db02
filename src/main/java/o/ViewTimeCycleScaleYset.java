/*
 * Adds no members to logv; it only gives that inherited contract a separate type name.
 */
package o;

public interface ViewTimeCycleScaleYset extends logv {
}

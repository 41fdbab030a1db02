/*
 * Interface adding no members to ReferenceHolder; it only defines a distinct type.
 */
package app;

public interface ReferenceMarker extends ReferenceHolder {
}

/*
 * Marker subtype of References that declares no members of its own.
 */
package app;

public interface ChildReferences extends References {}

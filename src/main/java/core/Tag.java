/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package core;

public interface Tag {}

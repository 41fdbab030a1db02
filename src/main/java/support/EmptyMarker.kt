/*
 * Declares a singleton object with no members; every reference is the same instance.
 */
package support

public object EmptyMarker

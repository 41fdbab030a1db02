/*
 * Empty final class with no fields, methods or behaviour.
 */
package core;

public final class StateCountMarker {}

/*
 * Marker interface that extends DesignState and adds no members.
 */
package o;

public interface CurrentState extends DesignState {}

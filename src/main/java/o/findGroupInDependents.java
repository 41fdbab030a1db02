/*
 * Marker interface adding no members to HelperReferences.
 */
package o;

public interface findGroupInDependents extends HelperReferences {
}

/*
 * Adds no members to HelperReferences; it only gives that contract a separate type name.
 */
package o;

public interface VirtualLayout extends HelperReferences {
}

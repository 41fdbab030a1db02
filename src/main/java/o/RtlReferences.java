/*
 * Interface adding no members to HelperReferences.
 */
package o;

public interface RtlReferences extends HelperReferences {
}

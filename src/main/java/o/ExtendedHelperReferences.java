/*
 * Subtype of HelperReferences that declares no members of its own.
 */
package o;

public interface ExtendedHelperReferences extends HelperReferences
{
}

/*
 * Subtype of ReferenceHelper that declares no members of its own.
 */
package o;

public interface ExtendedReferenceHelper extends ReferenceHelper
{
}

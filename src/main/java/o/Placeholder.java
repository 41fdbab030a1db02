/*
 * Marker interface that adds no members to those it inherits from ReferenceHelper.
 */
package o;

public interface Placeholder extends ReferenceHelper
{
}

/*
 * Empty interface extending ReferenceHelper, with no members of its own.
 */
package o;

public interface ResourceIds extends ReferenceHelper {
}

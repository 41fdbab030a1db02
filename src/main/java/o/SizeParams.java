/*
 * Declares no members of its own and only extends BaseParams as a separate type.
 */
package o;

public interface SizeParams extends BaseParams {
}

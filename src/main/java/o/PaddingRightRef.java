/*
 * An empty subtype of ReferenceHelper, with no methods of its own.
 */
package o;

public interface PaddingRightRef extends ReferenceHelper {}

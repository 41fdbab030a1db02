/*
 * Subtype of setShadowSize that declares no members of its own.
 */
package o;

public interface setCornerRadius extends setShadowSize {
}

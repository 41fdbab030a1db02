/*
 * Final subclass of marginGone that adds no members of its own.
 */
package o;

public final class rightToLeft extends marginGone {
}

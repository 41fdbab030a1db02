/*
 * Empty final class with no members; instances are told apart only by identity.
 */
package o;

public final class Token {
}

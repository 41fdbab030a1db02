/*
 * Package-private final class with no members and no behaviour.
 */
package internal;

final class Placeholder {
}

/*
 * Final class that declares no members, so it cannot be subclassed.
 */
package common;

public final class Placeholder {
}

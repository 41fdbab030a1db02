/*
 * Final class with no members, so it holds no state or behavior.
 */
package o;

public final class ActionBarOffsets {
}

/*
 * Final class with no members: no constants, fields or methods.
 */
package app;

public final class ModeConstants {
}

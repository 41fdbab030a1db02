/*
 * A final class with no fields or methods, usable only for its type.
 */
package o;

public final class EmptyTag {
}

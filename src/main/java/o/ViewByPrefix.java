/*
 * Declares an empty public final class with no members, which cannot be subclassed.
 */
package o;

public final class ViewByPrefix {}

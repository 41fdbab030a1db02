/*
 * Final class with no fields or methods; only its type is available to use.
 */
package o;

public final class Placeholder {}

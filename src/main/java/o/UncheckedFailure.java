/*
 * A RuntimeException subtype that adds no fields, constructors or methods.
 */
package o;

public final class UncheckedFailure extends RuntimeException
{
}

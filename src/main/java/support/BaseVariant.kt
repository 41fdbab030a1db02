/*
 * Declares an empty sealed base class; only its module may subclass it.
 */
package support

public sealed class BaseVariant

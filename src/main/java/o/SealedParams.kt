/*
 * Declares the sealed class SealedParams, which implements the interface BaseParams and has no
 * members of its own.
 */
package o

public sealed class SealedParams : BaseParams {}

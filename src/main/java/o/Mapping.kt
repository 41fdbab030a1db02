/*
 * Declares the generic interface Mapping over type parameters T and K, with no members.
 */
package o

interface Mapping<T, K>

/*
 * Declares the empty public class IdActions, with no members or constructor parameters.
 */
package o

public class IdActions

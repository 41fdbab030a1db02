/*
 * Empty final class; ResultGuardian's constructor accepts it but does not store it.
 */
package app;

public final class ResultGuardianToken {}

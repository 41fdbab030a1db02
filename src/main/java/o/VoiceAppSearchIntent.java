/*
 * Declares a memberless abstract class, usable only through subclasses.
 */
package o;

public abstract class VoiceAppSearchIntent {}

/*
 * Lists eleven named tokens, DATE through EXCEPTION, with no fields or methods.
 */
package o;

public enum LogPatternToken {
    DATE,
    THREAD,
    CONTEXT,
    CLASS,
    METHOD,
    FILE,
    LINE,
    TAG,
    LEVEL,
    MESSAGE,
    EXCEPTION
}

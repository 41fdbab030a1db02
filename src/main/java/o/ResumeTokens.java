/*
 * Holds one shared Symbol that marks a resume token.
 */
package o;
import kotlinx.coroutines.internal.Symbol;

public final class ResumeTokens {
    public static final Symbol RESUME_TOKEN_KEY = new Symbol("RESUME_TOKEN");
}

package o;

/**
 * One completion item of a CompletionResult.
 */
public interface CompletionItem {
}

/*
 * Declares an empty interface that only extends BaseEvaluator.
 */
package app;

public interface Evaluator extends BaseEvaluator {
}

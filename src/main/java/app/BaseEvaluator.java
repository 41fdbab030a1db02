package app;

/** Marker base that Evaluator narrows. */
public interface BaseEvaluator {
}

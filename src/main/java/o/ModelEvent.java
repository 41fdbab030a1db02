package o;

/** The ML Kit log record that ModelEventEncoder writes (fields modelType, isSuccessful, modelName). */
final class ModelEvent {
}

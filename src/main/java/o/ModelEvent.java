package o;

/** The ML Kit log record that PresenterCallback writes (fields modelType, isSuccessful, modelName). */
final class ModelEvent {
}

package o;

/** The ML Kit log record that ModelMetadataEncoder and ModelInfoEncoder write (fields name, version, source, uri, hash, modelType, size, hasLabelMap, isManifestModel, isDownloaded, modelName). */
final class ModelInfo {
}

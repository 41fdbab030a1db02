package o;

/** The ML Kit log record that ModelInfoDescriptor writes (fields name, version, source, uri, hash, modelType, size, hasLabelMap, isManifestModel). */
final class ModelInfoData {
}
